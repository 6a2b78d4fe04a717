package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Text and hint colours of the lists. [mutedText] and [codeText] are the packed colour values the
 * text calls take as a Long.
 */
object Palette {
    val accent: Color get() = defaultAccent
    val muted: Color get() = Color(0xFF6B7479)
    val mutedText: Long get() = Color(0xFF6B7479).value.toLong()
    val codeText: Long get() = defaultPrimary.value.toLong()
}
