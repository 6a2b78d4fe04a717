// Stands for R8-merged androidx.compose.ui.graphics helpers: a = RectangleShape, d = Color(argb) as its packed
// Long, z = Color.toArgb of a packed Long.
package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object G_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
