/*
 * Records one SMS tied to a reservation, with display labels, text and timestamps kept as plain
 * strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The delivered and attention flags default to false, and every timestamp after createdAt may be
 * null.
 */
data class ReservationSmsDto(
    val id: String,
    @b_2("kind_label") val kindLabel: String,
    @b_2("status_label") val statusLabel: String,
    val text: String,
    @b_2("created_at") val createdAt: String,
    @b_2("sent_at") val sentAt: String? = null,
    val delivered: Boolean = false,
    @b_2("delivered_at") val deliveredAt: String? = null,
    @b_2("checked_at") val checkedAt: String? = null,
    val attention: Boolean = false,
)
