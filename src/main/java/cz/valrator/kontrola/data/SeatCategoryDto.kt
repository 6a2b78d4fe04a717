/*
 * Holds a seat category's id, display name and color string.
 */
package cz.valrator.kontrola.data

data class SeatCategoryDto(val id: String, val name: String, val color: String)
