/*
 * Describes one action request for the fare workshop, sent as a Gson-serialized body. The action
 * string is always required. Every other field defaults to null, so a caller fills in only the
 * fields that action uses.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON, so an unset property is
 * omitted rather than sent as null. The SerializedName annotations map camelCase properties to
 * snake_case keys.
 */
data class FareWorkshopActionRequest(
    val action: String,
    val enabled: Boolean? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("service_id") val serviceId: String? = null,
    @SerializedName("revision_id") val revisionId: String? = null,
    val name: String? = null,
    val position: Int? = null,
    @SerializedName("public_description") val publicDescription: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("default_allowed_uses") val defaultAllowedUses: Int? = null,
    @SerializedName("expected_edit_version") val expectedEditVersion: Long? = null,
    @SerializedName("based_on_id") val basedOnId: String? = null,
    val rates: Map<String, MileageFareRateInput>? = null,
    @SerializedName("route_id") val routeId: String? = null,
    @SerializedName("expected_route_edit_version") val expectedRouteEditVersion: Long? = null,
    val kind: String? = null,
    @SerializedName("price_definition") val priceDefinition: RouteFarePriceDefinitionInput? = null
)
