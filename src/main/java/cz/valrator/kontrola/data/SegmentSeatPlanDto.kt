/*
 * Lists the vehicles of a seat plan, empty by default.
 */
package cz.valrator.kontrola.data

data class SegmentSeatPlanDto(
    val vehicles: List<SegmentPlanVehicleDto> = emptyList(),
)
