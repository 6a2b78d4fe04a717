/*
 * Places a partition of a given kind along an axis, starting at a row and column and covering span
 * cells; swing may be left out when building it in Kotlin.
 */
package cz.valrator.kontrola.data

data class SeatPartitionDto(
    val id: String,
    val kind: String,
    val axis: String,
    val row: Int,
    val column: Int,
    val span: Int,
    val swing: String = ""
)
