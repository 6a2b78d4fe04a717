package app.ui2

/** What the organization page opens in a dialog: a member's profile or a vehicle's card, by id and name. */
data class OrganizationDialogTarget(
    val kind: String,
    val id: String,
    val title: String,
    val text: String,
)
