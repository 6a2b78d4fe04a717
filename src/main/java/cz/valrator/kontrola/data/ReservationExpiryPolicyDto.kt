/*
 * Holds a reservation expiry policy as a data class that compares by value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only minAgeDays is nullable with a null default; every other field must be supplied.
 */
data class ReservationExpiryPolicyDto(
    val enabled: Boolean,
    val basis: String,
    @b_2("basis_label") val basisLabel: String,
    @b_2("warning_days") val warningDays: Int,
    @b_2("cancel_after_days") val cancelAfterDays: Int,
    @b_2("warning_subject") val warningSubject: String,
    @b_2("expired_subject") val expiredSubject: String,
    @b_2("min_age_days") val minAgeDays: Int? = null,
)
