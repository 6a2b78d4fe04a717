/*
 * Gson request body for the prepare call; revision and rideId are sent as expected_revision and
 * ride_id.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationIssuancePrepareRequest(
    @SerializedName("expected_revision") val revision: Int,
    val fingerprint: String,
    @SerializedName("ride_id") val rideId: Long,
    val confirmed: Boolean,
)
