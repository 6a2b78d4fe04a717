/*
 * Describes one occurrence by numeric id and start-time string, with its itinerary keys and an
 * optional override.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventFareOccurrenceDto(
    val id: Long,
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("itinerary_keys") val itineraryKeys: List<String> = emptyList(),
    val override: EventFareOverrideDto? = null,
)
