/*
 * Carries three integer counts: total rides, published rides and valid tickets.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteDeletePreviewImpactDto(
    @b_2("rides_total")
    val ridesTotal: Int,
    @b_2("published_rides")
    val publishedRides: Int,
    @b_2("valid_tickets")
    val validTickets: Int
)
