/*
 * Bundles the elements of one seat layout into separate lists by type, plus an optional schema
 * string.
 */
package cz.valrator.kontrola.data

/**
 * Every list defaults to empty and schema to null, so omitted groups need no null checks.
 */
data class SeatPresentationDto(
    val schema: String? = null,
    val categories: List<SeatCategoryDto> = emptyList(),
    val seats: List<SeatAppearanceDto> = emptyList(),
    val benches: List<SeatBenchDto> = emptyList(),
    val windows: List<SeatWindowDto> = emptyList(),
    val structures: List<SeatStructureDto> = emptyList(),
    val partitions: List<SeatPartitionDto> = emptyList(),
    val exterior: List<SeatExteriorDto> = emptyList()
)
