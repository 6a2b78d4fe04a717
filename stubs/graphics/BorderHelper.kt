// Stands for androidx.compose.ui.graphics.Color helpers: defaultColor and b = Color.Black packed (the default
// vector fill), withAlpha = Color.copy(alpha).
package graphics

import androidx.compose.ui.graphics.Color

object BorderHelper {
    @JvmField
    val defaultColor: Long = Color.Black.value.toLong()

    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
