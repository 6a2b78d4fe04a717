/*
 * Carries a volunteer coordination's position ids, title, schedule, private address and link,
 * instructions and reminder time; only title has no default.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerCoordinationSaveRequest(
    @b_2("position_ids") val positionIds: List<String> = emptyList(),
    val title: String,
    @b_2("scheduled_at") val scheduledAt: String? = null,
    @b_2("private_address") val privateAddress: String = "",
    @b_2("private_link") val privateLink: String = "",
    val instructions: String = "",
    @b_2("remind_at") val remindAt: String? = null,
)
