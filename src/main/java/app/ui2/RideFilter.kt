package app.ui2

/** A filter of the ride list: its key and the label on its chip. */
data class RideFilter(
    val key: String,
    val label: String,
)
