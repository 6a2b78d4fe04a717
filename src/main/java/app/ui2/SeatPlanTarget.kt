package app.ui2

import cz.valrator.kontrola.data.SeatCoordinateDto

/**
 * A place picked on the seat plan: a "cell" (row, column), a "partition" gap (row, column and its
 * axis), or an "exterior"/"boundary" point (side and the offset along it).
 */
data class SeatPlanTarget(
    val region: String,
    val row: Int = 0,
    val column: Int = 0,
    val axis: String = "",
    val side: String = "",
    val start: Int = 0,
) {
    /** The partition's axis, "horizontal" or "vertical". */
    val orientation: String get() = axis

    /** The position along [side]. */
    val offset: Int get() = start

    fun toCoordinate(): SeatCoordinateDto = SeatCoordinateDto(row, column)
}
