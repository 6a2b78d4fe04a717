/*
 * Gson fills the direction and from/to ids from snake_case JSON keys; Kotlin callers may omit
 * seatCategoryId, which then defaults to empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicFareReturnOutboundDto(
    @SerializedName("direction_id") val directionId: String,
    @SerializedName("from_id") val fromId: String,
    @SerializedName("to_id") val toId: String,
    @SerializedName("seat_category_id") val seatCategoryId: String = ""
)
