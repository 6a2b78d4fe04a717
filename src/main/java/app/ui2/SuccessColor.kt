package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of confirmed, enabled or verified states. */
val SuccessColor = Color(0xFF2E7D4F)
