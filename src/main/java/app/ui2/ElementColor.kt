package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of the ticket scan screen. */
object ElementColor {
    val accent: Color = Color(0xFFDCA842)
    val panelBackground: Color = Color(0xFF10283D)
    val confirmContainer: Color = Color(0xFF5FAF8A)
}
