/*
 * Describes one planning call: a required action string plus optional inputs, each staying null
 * unless the caller sets it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRoutePlanningRequest(
    val action: String,
    val selection: ManagedRouteWriteRequest? = null,
    val query: String? = null,
    val limit: Int? = null,
    val points: List<String>? = null,
    @b_2("route_stop_names")
    val routeStopNames: List<String>? = null,
    @b_2("product_factor")
    val productFactor: String? = null,
    @b_2("weight_tons")
    val weightTons: Int? = null,
    val etcs: Boolean? = null,
    @b_2("footfall_weight_tons")
    val footfallWeightTons: Int? = null,
    val stops: List<String>? = null
)
