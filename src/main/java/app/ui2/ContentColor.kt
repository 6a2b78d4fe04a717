package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of secondary content lines on the public event pages. */
val ContentColor: Color = Color(0xFF5B6470)
