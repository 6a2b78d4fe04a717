package app.ui2

/** One role a member can be given: its permission [key] and the [label] shown next to its checkbox. */
data class RoleOption(
    val key: String,
    val label: String,
)
