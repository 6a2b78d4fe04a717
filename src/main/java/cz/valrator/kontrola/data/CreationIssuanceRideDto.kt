/*
 * One ride option in a review; its price is kept as a string, and configurationError is nullable.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationIssuanceRideDto(
    @SerializedName("ride_id") val rideId: Long,
    val label: String,
    val name: String,
    val price: String,
    @SerializedName("configuration_error") val configurationError: String?,
)
