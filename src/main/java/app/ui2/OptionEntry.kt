package app.ui2

/** One choice of an option list: its key and the label shown for it. */
data class OptionEntry(
    val key: String,
    val label: String = key,
)
