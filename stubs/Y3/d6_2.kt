// Stands for androidx.compose.foundation.BorderStrokeKt (a = BorderStroke(width, color)); the width comes as a
// plain number, the colour as a Color or its packed Long.
package Y3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object d6_2 {
    fun a(width: Number, color: Color): BorderStroke = BorderStroke(width.toFloat().dp, color)

    @JvmStatic
    fun a(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))
}
