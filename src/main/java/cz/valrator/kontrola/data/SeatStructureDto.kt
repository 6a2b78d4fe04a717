/*
 * Places one layout structure at a grid row and column; it spans one cell, unrotated, unless told
 * otherwise.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeatStructureDto(
    val id: String,
    val kind: String,
    val row: Int,
    val column: Int,
    @b_2("row_span")
    val rowSpan: Int = 1,
    @b_2("column_span")
    val columnSpan: Int = 1,
    val orientation: Int = 0,
    val label: String = ""
)
