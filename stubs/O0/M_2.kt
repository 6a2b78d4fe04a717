// Stands for androidx.compose.ui.graphics.SolidColor, built from a packed Color (brush = the real SolidColor).
package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class M_2(color: Long) {
    @JvmField
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
