/*
 * Describes one grid cell; reservable defaults to true only when kind is "seat".
 */
package cz.valrator.kontrola.data

data class SeatLayoutCellDto(
    val row: Int,
    val column: Int,
    val kind: String,
    val label: String = "",
    val reservable: Boolean = kind == "seat",
)
