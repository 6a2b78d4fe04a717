package app.ui2

import androidx.compose.ui.graphics.Color

/** Muted grey for secondary lines of text. */
val Muted: Color = secondaryTextColor
