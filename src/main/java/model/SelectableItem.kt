package model

/** An item of a selection list, identified by its id. */
data class SelectableItem(
    val id: String,
    val label: String = id,
)
