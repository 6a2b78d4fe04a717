/*
 * Groups the rate entries with optional distance rules; the rules stay raw JSON, so their fields
 * are read by whoever uses them.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class SegmentManagementRateChoicesDto(
    val rates: List<SegmentManagementRateDto> = emptyList(),
    @SerializedName("distance_rules") val distanceRules: JsonObject? = null,
)
