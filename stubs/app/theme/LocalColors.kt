// Stands for androidx.compose.material3.ColorSchemeKt.LocalColorScheme under an invented name: computed from the real colour scheme as the ColorScheme view the code reads.
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object LocalColors {
    @JvmField
    val localColorScheme: ProvidableCompositionLocal<ColorScheme> =
        compositionLocalWithComputedDefaultOf { ColorScheme(s0.l0_2.real.currentValue.background.value.toLong()) }
}
