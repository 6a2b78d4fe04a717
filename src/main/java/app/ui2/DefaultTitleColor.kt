package app.ui2

import androidx.compose.ui.graphics.Color

/** Title colour of a screen section in its usual (debug) form. */
val DefaultTitleColor: Color = Color(0xFFDCA842)
