// Stands for androidx.compose.material3.ColorSchemeKt.LocalColorScheme under an invented name; the same local as ColorSchemeLocal.LOCAL, whose view is a ColorPalette.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object ColorPaletteLocal {
    @JvmField val local: ProvidableCompositionLocal<ColorSchemeLocal.View> = ColorSchemeLocal.LOCAL
}
