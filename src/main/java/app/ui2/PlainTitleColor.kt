package app.ui2

import androidx.compose.ui.graphics.Color

/** Title colour of a screen section shown without its debug details. */
val PlainTitleColor: Color = Color(0xFF111827)
