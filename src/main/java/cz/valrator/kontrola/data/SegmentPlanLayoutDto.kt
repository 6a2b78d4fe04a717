/*
 * Plan grid dimensions, with the cells placed on that grid.
 */
package cz.valrator.kontrola.data

data class SegmentPlanLayoutDto(
    val rows: Int,
    val columns: Int,
    val cells: List<SegmentPlanCellDto>,
)
