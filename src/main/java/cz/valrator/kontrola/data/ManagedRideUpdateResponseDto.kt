/*
 * Server reply to a ride update: a message, the ride and its event.
 */
package cz.valrator.kontrola.data

data class ManagedRideUpdateResponseDto(
    val message: String,
    val ride: ManagedEventRideDto,
    val event: ManagedEventDto,
)
