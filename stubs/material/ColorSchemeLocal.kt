// Stands for androidx.compose.material3.ColorSchemeKt.LocalColorScheme under an invented name: computed from the real colour scheme (and shapes, which the code also reads through it) as a view the invented ColorScheme names read.
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Shape

object ColorSchemeLocal {
    class View(c: androidx.compose.material3.ColorScheme, s: androidx.compose.material3.Shapes) : ColorScheme, ColorPalette, ColorScheme2 {
        override val accentColor: Long = c.primary.value.toLong()
        override val error: Long = c.error.value.toLong()
        override val errorContainer: Long = c.errorContainer.value.toLong()
        override val primaryContainer: Long = c.primaryContainer.value.toLong()
        override val containerColor: Long = c.primaryContainer.value.toLong()
        override val contentColor: Long = c.onPrimaryContainer.value.toLong()
        override val onErrorContainer: Long = c.onErrorContainer.value.toLong()
        override val onSecondaryContainer: Long = c.onSecondaryContainer.value.toLong()
        override val primary: Long = c.primary.value.toLong()
        override val cardShape: Shape = s.medium
        override val cornerShape: Shape = s.small
    }

    @JvmField
    val LOCAL: ProvidableCompositionLocal<View> =
        compositionLocalWithComputedDefaultOf { View(s0.l0_2.real.currentValue, s0.q2.real.currentValue) }

    @JvmField
    val local: ProvidableCompositionLocal<View> = LOCAL
}
