package cz.valrator.kontrola.data

import X4.i

/**
 * Routes and services default to empty, so a payload that omits them yields empty lists rather
 * than null.
 */
data class FareAvailabilityDto(
    val available: Boolean,
    val routes: List<i> = emptyList(),
    val services: List<i> = emptyList(),
)
