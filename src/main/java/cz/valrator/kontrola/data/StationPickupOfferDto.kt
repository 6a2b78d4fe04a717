/*
 * One offer within a station pickup, with its CZK price as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationPickupOfferDto(
    val id: String,
    val name: String,
    @b_2("price_czk") val priceCzk: String
)
