/*
 * Holds three counts, each defaulting to zero when not supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeoBusinessMetricsDto(
    val reservations: Int = 0,
    @b_2("interest_requests") val interestRequests: Int = 0,
    val organizations: Int = 0
)
