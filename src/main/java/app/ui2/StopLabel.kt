package app.ui2

/** A stop shown as one line of text in a stop list. */
data class StopLabel(val text: String)
