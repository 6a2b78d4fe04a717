package app.ui2

import androidx.compose.ui.graphics.Color

/** The lime used for status and notice texts of the organization screens. */
val Lime = Color(0xFFC6E377)
