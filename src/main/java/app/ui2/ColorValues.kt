package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour values in the packed form the Text and divider calls take. */
object ColorValues {
    // The fill of the material icons drawn by hand (black, as in the icon library).
    val DEFAULT_FILL: Long = Color.Black.value.toLong()

    /** A 0xAARRGGBB colour (held in a Long) as a packed colour value. */
    fun argb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}
