// Stands for androidx.compose.ui.graphics.Color values: DEFAULT_FILL = Color.Black (the default icon path fill), argb = Color(Long).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    val DEFAULT_FILL: Color = Color.Black

    @JvmStatic
    fun argb(value: Long): Color = Color(value)
}
