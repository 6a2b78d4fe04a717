/*
 * A plan vehicle with its position, its label and a nullable layout, read from snake_case JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentPlanVehicleDto(
    @SerializedName("vehicle_position") val vehiclePosition: Int,
    @SerializedName("vehicle_label") val vehicleLabel: String,
    val layout: SegmentPlanLayoutDto?,
)
