/*
 * Gson maps a JSON object's ride_id and ride_label keys onto these fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicFareReturnOptionDto(
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("ride_label") val rideLabel: String
)
