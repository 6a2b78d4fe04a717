/*
 * Describes one volunteer position, with its timing, capacity, waitlist and ordering fields.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * When omitted, occupied and order default to 0, waitlistOfferHours to 24 and isActive to true,
 * while capacity and remainingCapacity are nullable and have no default.
 */
data class VolunteerPositionDto(
    val id: String,
    val title: String,
    val description: String,
    @b_2("starts_at") val startsAt: String?,
    @b_2("ends_at") val endsAt: String?,
    val capacity: Int?,
    val occupied: Int = 0,
    @b_2("remaining_capacity") val remainingCapacity: Int?,
    @b_2("cancellation_deadline") val cancellationDeadline: String?,
    @b_2("waitlist_offer_hours") val waitlistOfferHours: Int = 24,
    @b_2("private_meeting_place") val privateMeetingPlace: String = "",
    val order: Int = 0,
    @b_2("is_active") val isActive: Boolean = true
)
