/*
 * A stop with a numeric id, its position within a route, and its name.
 */
package cz.valrator.kontrola.data

data class RegularLineStopChoiceDto(
    val id: Long,
    val position: Int,
    val name: String,
)
