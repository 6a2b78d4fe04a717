/*
 * Holds one row of reservation totals for a single ride start and ticket type. Counts are typed as
 * Int, while every money amount is kept as String text, so any arithmetic needs parsing first. It
 * is a plain data class with no behaviour.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The first seven properties are required. All later ones default to null, so a row built without
 * them reports null rather than zero, and readers must tell the two apart.
 */
data class ReservationTicketTypeTotalDto(
    @b_2("ride_id") val rideId: Long,
    @b_2("starts_at") val startsAt: String,
    @b_2("ticket_type_id") val ticketTypeId: String,
    val name: String,
    @b_2("reservation_count") val reservationCount: Int,
    val quantity: Int,
    @b_2("total_amount_czk") val totalAmountCzk: String,
    @b_2("requested_quantity") val requestedQuantity: Int? = null,
    @b_2("active_quantity") val activeQuantity: Int? = null,
    @b_2("guaranteed_unpaid_quantity") val guaranteedUnpaidQuantity: Int? = null,
    @b_2("valid_paid_quantity") val validPaidQuantity: Int? = null,
    @b_2("issued_valid_quantity") val issuedValidQuantity: Int? = null,
    @b_2("reachable_amount_czk") val reachableAmountCzk: String? = null,
    @b_2("valid_paid_amount_czk") val validPaidAmountCzk: String? = null,
    @b_2("guaranteed_due_amount_czk") val guaranteedDueAmountCzk: String? = null,
    @b_2("requested_reservation_count") val requestedReservationCount: Int? = null,
    @b_2("valid_paid_reservation_count") val validPaidReservationCount: Int? = null,
    @b_2("non_guaranteed_reservation_count") val nonGuaranteedReservationCount: Int? = null,
    @b_2("cancelled_reservation_count") val cancelledReservationCount: Int? = null,
)
