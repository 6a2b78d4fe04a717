/*
 * Carries a reservation's money totals in CZK as nullable strings, each defaulting to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Amounts are strings, so they need parsing before any arithmetic.
 */
data class ReservationMoneyTotalsDto(
    @b_2("total_czk") val totalCzk: String? = null,
    @b_2("paid_czk") val paidCzk: String? = null,
    @b_2("due_czk") val dueCzk: String? = null,
    @b_2("received_czk") val receivedCzk: String? = null,
    @b_2("non_guaranteed_paid_czk") val nonGuaranteedPaidCzk: String? = null,
    @b_2("cancelled_paid_czk") val cancelledPaidCzk: String? = null,
)
