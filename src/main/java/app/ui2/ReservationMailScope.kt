/*
 * Groups organization, event and reservation strings, compared and hashed together as one value.
 */
package app.ui2

data class ReservationMailScope(
    val organization: String,
    val event: String,
    val reservation: String,
)
