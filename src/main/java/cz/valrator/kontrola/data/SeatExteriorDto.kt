/*
 * Describes an exterior feature by kind and side, from start across span.
 */
package cz.valrator.kontrola.data

data class SeatExteriorDto(
    val id: String,
    val kind: String,
    val side: String,
    val start: Int,
    val span: Int,
)
