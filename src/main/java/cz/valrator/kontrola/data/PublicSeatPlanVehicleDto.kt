/*
 * One vehicle in a ride's consist, identified by its position and label; its seat layout may be
 * absent.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicSeatPlanVehicleDto(
    @SerializedName("vehicle_position") val vehiclePosition: Int,
    @SerializedName("vehicle_label") val vehicleLabel: String,
    val layout: PublicSeatPlanLayoutDto? = null
)
