/*
 * A Gson-decoded reply telling whether seat plans are enabled for a ride, optionally carrying the
 * plan itself.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicRideSeatPlanAvailabilityDto(
    val schema: String,
    @SerializedName("ride_id") val rideId: Long,
    val enabled: Boolean,
    @SerializedName("seat_plan") val seatPlan: PublicRideSeatPlanDto? = null
)
