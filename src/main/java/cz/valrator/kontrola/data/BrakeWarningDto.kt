/*
 * Carries one brake warning as Gson maps it to and from JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Severity, title and vehicleId fall back to defaults when omitted in Kotlin.
 */
data class BrakeWarningDto(
    val code: String,
    val severity: String = "warning",
    val title: String = "Upozornění",
    val detail: String,
    @SerializedName("vehicle_id") val vehicleId: String? = null,
)
