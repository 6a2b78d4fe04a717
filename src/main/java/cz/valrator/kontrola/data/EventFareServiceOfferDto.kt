/*
 * Carries one event-fare service offer; only serviceId has no default, so missing fields fall back
 * to empty text and prices, one allowed use, and active.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareServiceOfferDto(
        @b_2("service_id") val serviceId: String,
        @b_2("local_name") val localName: String = "",
        val prices: Map<String, String> = emptyMap(),
        val capacity: Int? = null,
        @b_2("allowed_uses") val allowedUses: Int = 1,
        @b_2("is_active") val isActive: Boolean = true,
        @b_2("included_in_ticket") val includedInTicket: Boolean = false,
)
