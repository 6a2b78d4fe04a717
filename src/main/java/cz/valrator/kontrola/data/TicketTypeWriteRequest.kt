/*
 * Request body for writing a ticket type, with the price carried as text and useDefaultTemplate
 * false unless set.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketTypeWriteRequest(
    val name: String,
    val price: String,
    @b_2("template_id") val templateId: Long,
    @b_2("for_ride_id") val forRideId: Long?,
    @b_2("use_default_template") val useDefaultTemplate: Boolean = false,
)
