package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of status lines, as packed colour values. */
object DefaultStatusColor {
    val muted: Long = Color(0xFF6B7280).value.toLong()
}
