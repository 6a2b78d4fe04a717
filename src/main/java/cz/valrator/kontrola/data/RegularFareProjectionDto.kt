/*
 * Summarizes a write's effects; every field defaults to zero or empty.
 */
package cz.valrator.kontrola.data

data class RegularFareProjectionDto(
    val created: Int = 0,
    val updated: Int = 0,
    val deactivated: Int = 0,
    val preserved: List<Long> = emptyList(),
)
