/*
 * Carries search, filter and paging options for a public catalog request, with Gson names giving
 * the snake_case key of each option.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicCatalogQuery(
    val q: String? = null,
    val period: String = "upcoming",
    val from: String? = null,
    val to: String? = null,
    val region: String? = null,
    val station: String? = null,
    val organization: String? = null,
    @SerializedName("vehicle_type")
    val vehicleType: String? = null,
    val page: Int = 1,
    @SerializedName("page_size")
    val pageSize: Int = 12,
    @SerializedName("family_friendly")
    val familyFriendly: Boolean? = null,
    @SerializedName("refreshments_available")
    val refreshmentsAvailable: Boolean? = null,
    @SerializedName("evening_ride")
    val eveningRide: Boolean? = null,
    @SerializedName("wheelchair_accessible")
    val wheelchairAccessible: Boolean? = null,
    @SerializedName("bicycle_allowed")
    val bicycleAllowed: Boolean? = null,
    @SerializedName("stroller_allowed")
    val strollerAllowed: Boolean? = null,
    @SerializedName("dog_allowed")
    val dogAllowed: Boolean? = null,
)
