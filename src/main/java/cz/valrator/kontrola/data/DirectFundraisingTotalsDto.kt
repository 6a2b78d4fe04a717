/*
 * Carries fundraising totals, with each money amount kept as a decimal string beside two integer
 * counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every amount defaults to "0.00" and each count to 0, so a no-argument instance reads as all
 * zero.
 */
data class DirectFundraisingTotalsDto(
    val balance: String = "0.00",
    val confirmed: String = "0.00",
    val pending: String = "0.00",
    val mismatch: String = "0.00",
    @b_2("mismatch_count")
    val mismatchCount: Int = 0,
    val refunded: String = "0.00",
    val reversed: String = "0.00",
    @b_2("intent_count")
    val intentCount: Int = 0,
)
