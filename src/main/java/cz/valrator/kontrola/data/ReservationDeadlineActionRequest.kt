/*
 * Request body whose action defaults to extending the payment deadline.
 */
package cz.valrator.kontrola.data

data class ReservationDeadlineActionRequest(
    val action: String = "extend_payment_deadline",
)
