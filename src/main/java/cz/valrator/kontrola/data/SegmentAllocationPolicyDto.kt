/*
 * Allocation policy whose defaults are no claim release at the deadline, a 10-minute customer hold
 * and 3-hour queue offers.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentAllocationPolicyDto(
    @b_2("deadline_releases_claims")
    val deadlineReleasesClaims: Boolean = false,
    @b_2("customer_hold_minutes")
    val customerHoldMinutes: Int = 10,
    @b_2("queue_offer_default_hours")
    val queueOfferDefaultHours: Int = 3,
)
