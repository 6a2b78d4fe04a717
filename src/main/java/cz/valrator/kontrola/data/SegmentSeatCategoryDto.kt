/*
 * Pairs a seat category id with its name, as plain strings.
 */
package cz.valrator.kontrola.data

data class SegmentSeatCategoryDto(val id: String, val name: String)
