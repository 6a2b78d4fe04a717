/*
 * An immutable value holding a contact request's kind, title and initial subject.
 */
package app.ui2

data class OrganizationContactIntent(
    val kind: String,
    val title: String,
    val initialSubject: String
)
