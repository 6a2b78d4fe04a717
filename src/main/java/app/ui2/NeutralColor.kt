package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of secondary text on the route screens (codes, endpoints). */
val neutralColor = Color(0xFF5B6770)
