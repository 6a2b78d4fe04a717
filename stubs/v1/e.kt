// Stand-in: v1.e is androidx.compose.ui.text.font.FontFamily (companion families as fields: b Default, c SansSerif).
package v1

import androidx.compose.ui.text.font.FontFamily

object e {
    @JvmField val b: FontFamily = FontFamily.Default
    @JvmField val c: FontFamily = FontFamily.SansSerif
}
