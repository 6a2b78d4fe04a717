package app.ui2

import androidx.compose.ui.graphics.Color

/** Dark charcoal for headings and primary buttons of the workshop screens. */
val Charcoal: Color = Color(0xFF1F2937)
