package cz.valrator.kontrola.data

import Y4.b_2

/** Správa nastavení neuhrazených zážitků. */
data class ReservationExpiryPolicyWrite(
    val enabled: Boolean,
    val basis: String,
    @b_2("warning_days") val warningDays: Int,
    @b_2("min_age_days") val minAgeDays: Int,
    @b_2("cancel_after_days") val cancelAfterDays: Int,
)
