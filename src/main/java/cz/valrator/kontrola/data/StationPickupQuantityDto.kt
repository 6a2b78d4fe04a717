/*
 * One selection entry of a reservation request: an offer id with its quantity.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationPickupQuantityDto(
    @b_2("offer_id") val offerId: String,
    val quantity: Int
)
