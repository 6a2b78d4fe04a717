/*
 * Holds one event-fare draft request whose field names Gson maps to snake_case JSON keys through
 * SerializedName, with action as the one required field.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only action has no default, so a request can be built from an action alone; maps and lists
 * default to empty, and scalar fields default to null.
 */
data class EventFareDraftRequest(
    val action: String,
    @SerializedName("occurrence_id") val occurrenceId: Long? = null,
    @SerializedName("new_service_name") val newServiceName: String? = null,
    @SerializedName("new_service_uses") val newServiceUses: Int? = null,
    val mode: String? = null,
    @SerializedName("expected_edit_version") val expectedEditVersion: Long? = null,
    @SerializedName("mileage_revision_id") val mileageRevisionId: String? = null,
    @SerializedName("fixed_prices") val fixedPrices: Map<String, String> = emptyMap(),
    @SerializedName("ticket_type_mappings") val ticketTypeMappings: Map<String, Long> = emptyMap(),
    @SerializedName("category_descriptions") val categoryDescriptions: Map<String, String> = emptyMap(),
    @SerializedName("route_settings") val routeSettings: List<EventFareRouteSettingDto> = emptyList(),
    @SerializedName("service_offers") val serviceOffers: List<EventFareServiceOfferDto> = emptyList(),
)
