/*
 * Carries a background image choice with its expected revision and two separate confirmation
 * flags, three of them under snake_case b_2 names.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketBackgroundRequest(
    @b_2("expected_revision") val revision: String,
    @b_2("image_id") val imageId: String,
    @b_2("date_safety_confirmed") val dateSafetyConfirmed: Boolean,
    val confirmed: Boolean,
)
