/*
 * Holds one leg of a recurring route: its order position, route identity, endpoints and train
 * number.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRecurringRouteLegDto(
    val id: Long,
    val position: Int,
    val name: String,
    @b_2("route_id") val routeId: String,
    @b_2("route_name") val routeName: String,
    val start: String,
    val destination: String,
    @b_2("train_number") val trainNumber: String
)
