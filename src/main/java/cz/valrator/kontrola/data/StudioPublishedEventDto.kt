/*
 * Describes one published event with its id, title, status and an optional first-occurrence time
 * string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPublishedEventDto(
    @SerializedName("event_id") val eventId: String,
    val title: String,
    val status: String,
    @SerializedName("first_occurrence_at") val firstOccurrenceAt: String? = null,
)
