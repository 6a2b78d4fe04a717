/*
 * Holds one selectable stop on a route, with its position.
 */
package cz.valrator.kontrola.data

data class ManagedRecurringRouteStopChoiceDto(
    val id: Int,
    val position: Int,
    val name: String,
)
