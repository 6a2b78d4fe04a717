package cz.valrator.kontrola.data

import Y4.b

/**
 * The acknowledged count is an Int, and acknowledged_at arrives as an unparsed String.
 */
data class PushDeliveryAcknowledgementDto(
    val acknowledged: Int,
    @b("acknowledged_at") val acknowledgedAt: String,
)
