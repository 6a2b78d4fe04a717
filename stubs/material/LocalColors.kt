// Stands for androidx.compose.material3.ColorSchemeKt.LocalColorScheme under an invented name; the same local as ColorSchemeLocal.LOCAL.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object LocalColors {
    @JvmField val colorScheme: ProvidableCompositionLocal<ColorSchemeLocal.View> = ColorSchemeLocal.LOCAL
    @JvmField val local: ProvidableCompositionLocal<ColorSchemeLocal.View> = ColorSchemeLocal.LOCAL
}
