/*
 * Describes a navigation target within the public organization screens. returnSection defaults to
 * "organizations".
 */
package app.ui2

data class PublicOrganizationDestination(
    val section: String?,
    val eventSlug: String? = null,
    val organizationId: String? = null,
    val returnSection: String? = "organizations",
)
