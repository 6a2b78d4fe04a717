package app.ui2

import androidx.compose.ui.graphics.Color

/** Text colours of the list screens, as packed colour values. */
object ScreenColors {
    val secondaryText: Long = Color(0xFF6B7280).value.toLong()
}
