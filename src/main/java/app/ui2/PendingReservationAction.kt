/*
 * Pairs a reservation with the reservation action chosen for it.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedReservationDto

data class PendingReservationAction(
    val reservation: ManagedReservationDto,
    val action: ReservationAction,
)
