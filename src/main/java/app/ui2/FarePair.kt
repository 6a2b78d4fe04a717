package app.ui2

/**
 * One fare type of the fare workshop price grid: its key (as in the "<categoryId>:<fareKey>" draft
 * keys) and the label shown above its price fields.
 */
data class FarePair(val key: String, val label: String)
