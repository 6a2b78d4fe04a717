/*
 * Holds one vehicle seat layout with its active flag and nullable draft and published revisions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VehicleSeatLayoutDto(
    val id: String,
    @field:b_2("vehicle_id") val vehicleId: String,
    val name: String,
    @field:b_2("is_active") val isActive: Boolean,
    val draft: SeatLayoutRevisionDto?,
    val published: SeatLayoutRevisionDto?,
    val revisions: List<SeatLayoutRevisionDto> = emptyList(),
)
