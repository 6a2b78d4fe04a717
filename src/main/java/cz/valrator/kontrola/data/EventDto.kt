/*
 * Describes an event as it arrives in JSON, mapping starts_at and ticket_count to camelCase
 * properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventDto(
    val id: String,
    val title: String,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ticket_count")
    val ticketCount: Int,
)
