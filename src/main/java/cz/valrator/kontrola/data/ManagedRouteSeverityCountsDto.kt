/*
 * Holds error, warning and info counts, each zero when omitted.
 */
package cz.valrator.kontrola.data

data class ManagedRouteSeverityCountsDto(
    val error: Int = 0,
    val warning: Int = 0,
    val info: Int = 0,
)
