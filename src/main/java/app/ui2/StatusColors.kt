package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Colours of status lines: message for a confirmation shown with Text, and alert, error and success
 * as packed colour values for the flattened Text calls (Color.value).
 */
object StatusColors {
    val message = Color(0xFF5FAF8A)
    val alert: Long = Color(0xFFFF8A80).value.toLong()
    val error: Long = Color(0xFFD76A5A).value.toLong()
    val success: Long = Color(0xFF5FAF8A).value.toLong()
}
