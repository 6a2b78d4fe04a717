/*
 * Addresses one position in the seat grid by row and column.
 */
package cz.valrator.kontrola.data

data class SeatCoordinateDto(val row: Int, val column: Int)
