/*
 * Holds one fleet vehicle's details; passenger capacity is nullable, so it may be absent.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationFleetVehicleDto(
    val id: String,
    val name: String,
    @b_2("registration_number") val registrationNumber: String,
    val organization: String,
    val borrowed: Boolean,
    @b_2("passenger_capacity") val passengerCapacity: Int?,
)
