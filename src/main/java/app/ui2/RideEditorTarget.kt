/*
 * Pairs an event id with a ride, which may be null.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedEventRideDto

data class RideEditorTarget(
    val eventId: String,
    val ride: ManagedEventRideDto?
)
