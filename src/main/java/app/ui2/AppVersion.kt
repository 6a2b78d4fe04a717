package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of the regular-line detail: status, secondary text, errors and titles. */
object AppVersion {
    val activeColor = Color(0xFF1B7F4B)
    val inactiveColor = Color(0xFF8B2A22)
    val secondaryColor = Color(0xFF5B6770)
    val errorColor = Color(0xFFB3261E)
    val titleColor = Color(0xFF18242B)
}
