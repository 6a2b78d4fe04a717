/*
 * Carries a status reply with an optional message, model label and object id, and a revoked ticket
 * count that defaults to zero.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PlatformStatusDto(
    val status: String? = null,
    val message: String? = null,
    @field:b_2("model_label") val modelLabel: String? = null,
    @field:b_2("object_id") val objectId: String? = null,
    @field:b_2("revoked_tickets") val revokedTickets: Int = 0,
)
