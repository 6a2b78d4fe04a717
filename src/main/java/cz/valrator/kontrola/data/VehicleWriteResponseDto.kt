/*
 * Pairs a server message with the fleet vehicle returned after a vehicle write.
 */
package cz.valrator.kontrola.data

data class VehicleWriteResponseDto(val message: String, val vehicle: FleetVehicleDto)
