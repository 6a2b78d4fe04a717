/*
 * Counts of rides and tickets, each defaulting to zero when omitted.
 */
package cz.valrator.kontrola.data

data class ManagedRouteDeleteImpactDto(
    val rides: Int = 0,
    val tickets: Int = 0,
)
