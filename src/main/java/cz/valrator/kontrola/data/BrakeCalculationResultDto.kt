/*
 * Describes one brake calculation result as decoded by Gson, with snake_case JSON keys mapped to
 * camelCase properties through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Raw mass, raw braked weight, train length and kappa are kept as strings, while rounded values,
 * percentages and speed limits are integers; the nullable properties may be missing, whereas
 * status, statusLabel and scopeNotice are non-null.
 */
data class BrakeCalculationResultDto(
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("raw_mass_t") val rawMassT: String?,
    @SerializedName("rounded_mass_t") val roundedMassT: Int?,
    @SerializedName("raw_braked_weight_t") val rawBrakedWeightT: String?,
    @SerializedName("rounded_braked_weight_t") val roundedBrakedWeightT: Int?,
    @SerializedName("train_length_m") val trainLengthM: String?,
    val kappa: String?,
    @SerializedName("actual_brake_percentage") val actualBrakePercentage: Int?,
    @SerializedName("tjr_required_brake_percentage") val tjrRequiredBrakePercentage: Int?,
    @SerializedName("table_required_brake_percentage") val tableRequiredBrakePercentage: Int?,
    @SerializedName("vehicle_speed_limit_kmh") val vehicleSpeedLimitKmh: Int?,
    @SerializedName("braking_speed_limit_kmh") val brakingSpeedLimitKmh: Int?,
    @SerializedName("combined_planning_speed_limit_kmh") val combinedPlanningSpeedLimitKmh: Int?,
    val warnings: List<BrakeWarningDto> = emptyList(),
    @SerializedName("scope_notice") val scopeNotice: String,
)
