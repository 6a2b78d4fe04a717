/*
 * Holds one ticket record with its event, ticket type, ride, package, reservation, status, flags,
 * timestamps and PDF link, and gives each property a string key through the b_2 annotation.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Timestamps are kept as plain strings. Ride, package, reservation, use time and revocation time
 * may be null, and every other field is required. The generated equality compares all fields.
 */
data class TicketInventoryItemDto(
    val id: String,
    @b_2("event_id") val eventId: String,
    @b_2("ticket_type_id") val ticketTypeId: Long,
    @b_2("ticket_type_name") val ticketTypeName: String,
    @b_2("ride_id") val rideId: Long?,
    @b_2("ride_label") val rideLabel: String,
    @b_2("package_id") val packageId: String?,
    @b_2("reservation_id") val reservationId: String?,
    @b_2("reservation_name") val reservationName: String,
    @b_2("backup_code") val backupCode: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("is_test") val isTest: Boolean,
    @b_2("can_revoke") val canRevoke: Boolean,
    @b_2("created_at") val createdAt: String,
    @b_2("used_at") val usedAt: String?,
    @b_2("revoked_at") val revokedAt: String?,
    @b_2("pdf_url") val pdfUrl: String,
)
