/*
 * Holds the fare workshop state that Gson reads from JSON: the organization, edit and feature
 * flags, and lists of categories, services, routes and their revisions.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FareWorkshopDto(
    val schema: String,
    val organization: FareWorkshopOrganizationDto,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("feature_enabled") val featureEnabled: Boolean,
    val categories: List<FareCategoryDto> = emptyList(),
    val services: List<FareServiceDto> = emptyList(),
    @SerializedName("mileage_revisions") val mileageRevisions: List<MileageFareRevisionDto> = emptyList(),
    val routes: List<FareWorkshopRouteDto> = emptyList(),
    @SerializedName("route_revisions") val routeRevisions: List<RouteFareRevisionDto> = emptyList(),
    /** The workshop's default price (RouteFareSaveAction keeps it after a route revision is saved). */
    @SerializedName("default_price") val defaultPrice: FarePriceReferenceDto? = null
)
