/*
 * Describes where a member notification leads: a required section plus optional identifiers that
 * default to null.
 */
package app.ui2

data class MemberNotificationDestination(
    val section: MemberNotificationSection,
    val organizationId: String? = null,
    val eventId: String? = null,
    val eventTitle: String? = null,
    val taskId: String? = null,
    val objectId: String? = null,
    val approvalKind: String? = null,
)
