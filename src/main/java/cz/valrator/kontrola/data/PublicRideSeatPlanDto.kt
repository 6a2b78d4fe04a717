/*
 * A seat-plan snapshot for one ride, listing the consist's vehicles with overall seat and
 * available counts; SerializedName maps snake_case JSON keys to these properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicRideSeatPlanDto(
    @SerializedName("snapshot_id") val snapshotId: String,
    val revision: Int,
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("consist_name") val consistName: String,
    val vehicles: List<PublicSeatPlanVehicleDto> = emptyList(),
    @SerializedName("seat_count") val seatCount: Int,
    @SerializedName("available_count") val availableCount: Int
)
