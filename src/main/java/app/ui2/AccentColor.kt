package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of pending or highlighted states (icons, "awaiting verification" texts). */
val AccentColor = Color(0xFFB26A00)
