/*
 * Holds a fare quote for one ride as Gson reads it from JSON, with priced lines, a total,
 * availability and errors.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FareQuoteDto(
    @SerializedName("configuration_version") val configurationVersion: String,
    @SerializedName("ride_id") val rideId: Long,
    val mode: String,
    val currency: String,
    val lines: List<FareQuoteLineDto> = emptyList(),
    @SerializedName("total_czk") val totalCzk: String,
    val availability: FareAvailabilityDto,
    val errors: Map<String, String> = emptyMap(),
)
