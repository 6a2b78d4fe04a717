// Stands for androidx.compose.material3.ColorSchemeKt (a = LocalColorScheme), read as the flattened j0_2 view of the theme colours.
package s0

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object l0_2 {
    /** The real LocalColorScheme (internal to material3, so looked up through its JVM getter). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: CompositionLocal<ColorScheme> =
        Class.forName("androidx.compose.material3.ColorSchemeKt").getMethod("getLocalColorScheme").invoke(null)
            as CompositionLocal<ColorScheme>

    /** Computed from the real colour scheme that MaterialTheme provides. */
    @JvmField
    val a: ProvidableCompositionLocal<j0_2> = compositionLocalWithComputedDefaultOf { j0_2(real.currentValue) }
}
