// Stands for androidx.compose.ui.graphics.Color.Black packed as its Long (the default vector fill, as graphics.BorderHelper.defaultColor) under an invented name.
package graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    @JvmField
    val iconFillColor: Long = Color.Black.value.toLong()
}
