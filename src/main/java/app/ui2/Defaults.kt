package app.ui2

import androidx.compose.ui.graphics.Color

/** Default values the screens fall back to. */
object Defaults {
    // A cleared message.
    @JvmField
    val EMPTY: String? = null

    val primaryTextColor: Long = Color(0xFF111827).value.toLong()

    val secondaryTextColor: Long = Color(0xFF6B7280).value.toLong()
}
