package app.ui2

/** Colour of secondary lines under headlines on the dark organization background. */
val SubheadlineColor = darkMutedContent
