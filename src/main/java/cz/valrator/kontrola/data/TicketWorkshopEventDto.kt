/*
 * Holds one event as decoded from JSON by Gson, with snake_case keys bound to properties through
 * SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TicketWorkshopEventDto(
    val id: String,
    val title: String,
    @SerializedName("is_published") val isPublished: Boolean,
    val rides: List<TicketWorkshopRideDto> = emptyList(),
    @SerializedName("ticket_types") val ticketTypes: List<TicketWorkshopTicketTypeDto> = emptyList()
)
