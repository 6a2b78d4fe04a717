// Stands for androidx.compose.ui.graphics.Color's toString (Color.toString-impl): format gives "Color(r, g, b, a, space)".
package format

import androidx.compose.ui.graphics.Color

object BorderHelper {
    fun format(color: Color): String = color.toString()
}
