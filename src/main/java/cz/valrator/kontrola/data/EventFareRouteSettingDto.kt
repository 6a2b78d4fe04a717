/*
 * Configures pricing for one route key by a method string, with optional revision ids, local rates
 * and fixed prices.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareRouteSettingDto(
    val key: String,
    val method: String,
    @b_2("route_revision_id") val routeRevisionId: String? = null,
    @b_2("mileage_revision_id") val mileageRevisionId: String? = null,
    @b_2("local_rates") val localRates: Map<String, MileageFareRateInput> = emptyMap(),
    @b_2("fixed_prices") val fixedPrices: Map<String, String> = emptyMap()
)
