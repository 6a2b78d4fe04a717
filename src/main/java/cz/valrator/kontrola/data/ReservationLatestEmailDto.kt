/*
 * Describes the latest email for a reservation: its kind label and subject, with optional
 * delivery-stage times and a state label.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Each time and the state label default to null when absent.
 */
data class ReservationLatestEmailDto(
    @b_2("kind_label") val kindLabel: String,
    val subject: String,
    @b_2("sent_at") val sentAt: String? = null,
    @b_2("delivered_at") val deliveredAt: String? = null,
    @b_2("opened_at") val openedAt: String? = null,
    @b_2("read_at") val readAt: String? = null,
    @b_2("failed_at") val failedAt: String? = null,
    @b_2("state_label") val stateLabel: String? = null,
)
