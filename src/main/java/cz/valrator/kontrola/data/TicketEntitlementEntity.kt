/*
 * Stored form of an entitlement, linked to a ride by rideId, with its snapshot kept as JSON text.
 */
package cz.valrator.kontrola.data

data class TicketEntitlementEntity(
    val id: String,
    val rideId: Long,
    val ticketId: String,
    val validationTargetId: String,
    val allowedUses: Int,
    val consumedUses: Int,
    val lastCheckedAt: String?,
    val snapshotJson: String = "{}"
)
