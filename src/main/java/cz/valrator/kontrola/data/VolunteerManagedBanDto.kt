/*
 * Describes one ban on a user, with its reason, start and end times and an optional lift time.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerManagedBanDto(
    val id: String,
    @b_2("user_id") val userId: Long,
    @b_2("user_name") val userName: String,
    @b_2("organization_id") val organizationId: String?,
    @b_2("application_id") val applicationId: String?,
    val reason: String,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    @b_2("lifted_at") val liftedAt: String?,
)
