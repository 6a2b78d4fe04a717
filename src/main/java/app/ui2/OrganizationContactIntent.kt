package app.ui2

/**
 * Holds the kind, title and initial subject for one organization contact.
 */
data class PublicOrganizationContactIntent(
    val kind: String,
    val title: String,
    val initialSubject: String
)
