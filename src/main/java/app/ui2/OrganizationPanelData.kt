package app.ui2

/**
 * The managed-event panel's current choice: slug is the edit scope sent with an event update,
 * type the period the event list is filtered by.
 */
data class OrganizationPanelData(
    val slug: String,
    val type: String,
)
