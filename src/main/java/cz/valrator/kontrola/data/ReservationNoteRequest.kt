/*
 * Wraps a single non-null note string for a reservation.
 */
package cz.valrator.kontrola.data

data class ReservationNoteRequest(
    val note: String,
)
