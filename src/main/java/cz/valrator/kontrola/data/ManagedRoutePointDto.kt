/*
 * Describes one route point; its code fields default to empty and its coordinates to 0.0.
 */
package cz.valrator.kontrola.data

data class ManagedRoutePointDto(
    val id: Long,
    val name: String,
    val code: String = "",
    val sr70: String = "",
    val uopid: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
