package app.ui2

import androidx.compose.ui.graphics.Color

/** Grey text colours, as packed colour values for the Text calls that take them so. */
object GrayColors {
    val headingColor: Long = Color(0xFF374151).value.toLong()
}
