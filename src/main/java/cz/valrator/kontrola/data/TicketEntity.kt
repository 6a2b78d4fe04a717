/*
 * One ticket of a ride, with its codes, type, status and use time. The reservation fields default
 * to null.
 */
package cz.valrator.kontrola.data

data class TicketEntity(
    val id: String,
    val rideId: Long,
    val backupCode: String,
    val qrPayload: String,
    val ticketType: String,
    val status: String,
    val usedAt: String?,
    val isTest: Boolean,
    val reservationSurname: String? = null,
    val reservationSummary: String? = null,
    val reservationTotalTickets: Int? = null
)
