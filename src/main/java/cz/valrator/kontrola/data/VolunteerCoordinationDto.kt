/*
 * A coordination entry tied to one opportunity and to any of its positions, carrying a private
 * address, link and instructions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The schedule and reminder times are nullable strings, so an unscheduled or unreminded entry
 * holds null; positionIds defaults to empty.
 */
data class VolunteerCoordinationDto(
    val id: String,
    @b_2("opportunity_id")
    val opportunityId: String,
    @b_2("position_ids")
    val positionIds: List<String> = emptyList(),
    val title: String,
    @b_2("scheduled_at")
    val scheduledAt: String?,
    @b_2("private_address")
    val privateAddress: String,
    @b_2("private_link")
    val privateLink: String,
    val instructions: String,
    @b_2("remind_at")
    val remindAt: String?,
    @b_2("reminded_at")
    val remindedAt: String?
)
