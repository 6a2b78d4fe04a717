/*
 * Holds only the unchanged flag that applying a route returns.
 */
package cz.valrator.kontrola.data

data class CreationRouteAppliedDto(
    val unchanged: Boolean
)
