package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of note texts, as packed colour values. */
object NoteColors {
    val hint: Long = Color(0xFF6B7280).value.toLong()
}
