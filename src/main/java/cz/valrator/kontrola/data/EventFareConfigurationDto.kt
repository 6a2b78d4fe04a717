/*
 * Holds one event's fare configuration as an immutable value: flags, versions, an optional mileage
 * revision, and price, mapping and description maps plus route and service lists that default to
 * empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only editVersion and mileageRevisionId may be null; as a data class, equality, hashing and copy
 * cover all eleven properties.
 */
data class EventFareConfigurationDto(
    val exists: Boolean,
    val mode: String,
    @b_2("ticketing_enabled") val ticketingEnabled: Boolean,
    @b_2("edit_version") val editVersion: Long?,
    @b_2("configuration_version") val configurationVersion: String,
    @b_2("mileage_revision_id") val mileageRevisionId: String?,
    @b_2("fixed_prices") val fixedPrices: Map<String, String> = emptyMap(),
    @b_2("ticket_type_mappings") val ticketTypeMappings: Map<String, Long> = emptyMap(),
    @b_2("category_descriptions") val categoryDescriptions: Map<String, String> = emptyMap(),
    @b_2("route_settings") val routeSettings: List<EventFareRouteSettingDto> = emptyList(),
    @b_2("service_offers") val serviceOffers: List<EventFareServiceOfferDto> = emptyList(),
)
