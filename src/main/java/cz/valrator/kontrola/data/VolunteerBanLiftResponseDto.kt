/*
 * Reports which ban was lifted and when, with the time kept as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerBanLiftResponseDto(
    @b_2("ban_id")
    val banId: String,
    @b_2("lifted_at")
    val liftedAt: String
)
