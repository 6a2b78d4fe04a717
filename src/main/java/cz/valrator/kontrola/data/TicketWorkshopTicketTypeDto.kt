/*
 * Holds one ticket type with its event, optional ride, price string and template.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only forRideId, configurationError and useDefaultTemplate may be null, and only
 * useDefaultTemplate defaults to null when omitted.
 */
data class TicketWorkshopTicketTypeDto(
    val id: Long,
    @b_2("event_id") val eventId: String,
    @b_2("for_ride_id") val forRideId: Long?,
    val name: String,
    val price: String,
    @b_2("template_id") val templateId: Long,
    @b_2("template_name") val templateName: String,
    @b_2("is_active") val isActive: Boolean,
    @b_2("configuration_error") val configurationError: String?,
    @b_2("use_default_template") val useDefaultTemplate: Boolean? = null
)
