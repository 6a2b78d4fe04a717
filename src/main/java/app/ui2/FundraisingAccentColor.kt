package app.ui2

import androidx.compose.ui.graphics.Color

/** Accent of the fundraising screens' labels. */
val FundraisingAccentColor: Color = Color(0xFFDCA842)
