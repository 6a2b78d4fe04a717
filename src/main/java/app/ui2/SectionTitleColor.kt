package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of section headings in lists and detail pages: the theme's default highlight. */
val SectionTitleColor: Color get() = defaultHighlight
