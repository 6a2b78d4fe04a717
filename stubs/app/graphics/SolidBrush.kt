// Stands for androidx.compose.ui.graphics.SolidColor, built from a packed Color (brush = the real SolidColor).
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidBrush(color: Long) {
    @JvmField
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
