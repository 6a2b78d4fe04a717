/*
 * Describes one ticket, with ride, backup code, status, type, QR payload and test flag required.
 * usedAt may be null, the reservation fields default to null and requiresValidationTarget defaults
 * to false, so those values can be left out.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketDto(
    val id: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("backup_code") val backupCode: String,
    val status: String,
    @b_2("used_at") val usedAt: String?,
    @b_2("ticket_type") val ticketType: String,
    @b_2("qr_payload") val qrPayload: String,
    @b_2("is_test") val isTest: Boolean,
    @b_2("reservation_surname") val reservationSurname: String? = null,
    @b_2("reservation_summary") val reservationSummary: String? = null,
    @b_2("reservation_total_tickets") val reservationTotalTickets: Int? = null,
    @b_2("requires_validation_target") val requiresValidationTarget: Boolean = false,
)
