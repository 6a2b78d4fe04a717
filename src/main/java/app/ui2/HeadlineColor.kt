package app.ui2

/** Colour of headlines on the dark organization background. */
val HeadlineColor = darkContent
