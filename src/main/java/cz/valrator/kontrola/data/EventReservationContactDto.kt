/*
 * Reservation contact details for an event.
 */
package cz.valrator.kontrola.data

/**
 * All three fields default to empty strings.
 */
data class EventReservationContactDto(
    val email: String = "",
    val phone: String = "",
    val organization: String = "",
)
