// Stands for R8-merged androidx.compose.ui.graphics helpers: d = Color(argb) as its packed Long, z = Color.toArgb
// of a packed Long.
package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object G_2 {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
