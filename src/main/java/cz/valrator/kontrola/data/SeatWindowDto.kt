/*
 * Holds one window's side, start, span and kind; swing is empty when omitted.
 */
package cz.valrator.kontrola.data

data class SeatWindowDto(
    val id: String,
    val side: String,
    val start: Int,
    val span: Int,
    val kind: String,
    val swing: String = ""
)
