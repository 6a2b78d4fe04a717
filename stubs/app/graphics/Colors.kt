// Stands for androidx.compose.ui.graphics.Color.Companion's colours (invented name), handed on as packed Longs.
package app.graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()
}
