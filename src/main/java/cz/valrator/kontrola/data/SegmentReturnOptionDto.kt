/*
 * Gson maps ride_id to rideId next to a nested SegmentPathDto route.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentReturnOptionDto(
    @SerializedName("ride_id") val rideId: Long,
    val route: SegmentPathDto,
)
