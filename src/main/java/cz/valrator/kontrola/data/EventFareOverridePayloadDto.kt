/*
 * Holds an override's mode and its optional pricing inputs, including route settings and service
 * offers; every field but mode defaults to empty or null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareOverridePayloadDto(
    val mode: String,
    @b_2("mileage_revision_id") val mileageRevisionId: String? = null,
    @b_2("fixed_prices") val fixedPrices: Map<String, String> = emptyMap(),
    @b_2("ticket_type_mappings") val ticketTypeMappings: Map<String, Long> = emptyMap(),
    @b_2("route_settings") val routeSettings: List<EventFareRouteSettingDto> = emptyList(),
    @b_2("service_offers") val serviceOffers: List<EventFareServiceOfferDto> = emptyList()
)
