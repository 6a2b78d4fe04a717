/*
 * Pairs a text message with the VehicleSeatLayoutDto layout, read as one response object.
 */
package cz.valrator.kontrola.data

data class SeatLayoutWriteResponseDto(
    val message: String,
    val layout: VehicleSeatLayoutDto
)
