/*
 * Describes one requested fare line: a category and a quantity, with an optional return offer,
 * return ride and service ids.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Product defaults to single; returnOfferKey, returnRideId and serviceIds stay null unless the
 * caller sets them.
 */
data class SegmentFareLineRequest(
    @SerializedName("category_id") val categoryId: String,
    val quantity: Int,
    @SerializedName("seat_category_id") val seatCategoryId: String = "",
    val product: String = "single",
    @SerializedName("return_offer_key") val returnOfferKey: String? = null,
    @SerializedName("return_ride_id") val returnRideId: Long? = null,
    @SerializedName("service_ids") val serviceIds: List<String>? = null,
)
