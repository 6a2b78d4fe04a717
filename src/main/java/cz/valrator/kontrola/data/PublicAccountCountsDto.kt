/*
 * Holds three counters for an account, reservations, interests and opl, each defaulting to zero.
 */
package cz.valrator.kontrola.data

data class PublicAccountCountsDto(
    val reservations: Int = 0,
    val interests: Int = 0,
    val opl: Int = 0,
)
