/*
 * Holds one ride with its schedule strings and ticket types.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Omitted ticket types become an empty list, while omitted template ids stay null.
 */
data class TicketWorkshopRideDto(
    val id: Long,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    @b_2("is_published") val isPublished: Boolean,
    @b_2("ticket_types") val ticketTypes: List<TicketWorkshopTicketTypeDto> = emptyList(),
    @b_2("available_template_ids") val availableTemplateIds: List<Long>? = null
)
