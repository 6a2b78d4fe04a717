/*
 * Carries review flags and reasons for a queued segment; every field defaults to false or an empty
 * list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentQueueReviewDto(
    @b_2("can_review_payments")
    val canReviewPayments: Boolean = false,
    val reasons: List<String> = emptyList(),
    @b_2("has_incoming_email")
    val hasIncomingEmail: Boolean = false,
    @b_2("zero_fare_grant")
    val zeroFareGrant: Boolean = false
)
