package screens

/** One role offered as a checkbox: its [code] and the [label] shown. */
data class RoleOption(
    val code: String,
    val label: String,
)
