/*
 * Carries one public account as an immutable data record, with each multiword property tagged by
 * b_2 with its snake_case key name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the first eight fields are required; verifiedAt defaults to null, the three counters to
 * zero and both trailing flags to false.
 */
data class SystemPublicAccountDto(
    val id: String,
    @b_2("user_id") val userId: Long,
    @b_2("display_name") val displayName: String,
    val email: String,
    val phone: String,
    @b_2("is_verified") val isVerified: Boolean,
    @b_2("is_active") val isActive: Boolean,
    @b_2("created_at") val createdAt: String,
    @b_2("verified_at") val verifiedAt: String? = null,
    @b_2("reservation_count") val reservationCount: Int = 0,
    @b_2("interest_count") val interestCount: Int = 0,
    @b_2("opl_count") val oplCount: Int = 0,
    @b_2("verification_queued") val verificationQueued: Boolean = false,
    val deleted: Boolean = false,
)
