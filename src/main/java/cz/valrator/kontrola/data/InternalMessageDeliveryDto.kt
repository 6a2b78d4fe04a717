/*
 * Carries an integer updated count and an acknowledgement time kept as a raw string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalMessageDeliveryDto(
    val updated: Int,
    @b_2("acknowledged_at") val acknowledgedAt: String,
)
