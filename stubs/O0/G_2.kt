// Stand-in: O0.G_2 is androidx.compose.ui.graphics.ColorKt with RectangleShapeKt (R8-merged top-level functions):
// a RectangleShape, d Color(argb: Long) as its packed value, z toArgb.
package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object G_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
