package app.ui2

import androidx.compose.ui.graphics.Color

/** Muted grey for secondary lines of text. */
val secondaryTextColor: Color = Color(0xFF6B7280)
