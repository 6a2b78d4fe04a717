/*
 * Describes one selected fare line by category id and quantity, with optional route selections,
 * service ids, product and return offer key and ride id.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FareLineSelectionDto(
    @b_2("category_id") val categoryId: String,
    val quantity: Int,
    val routes: List<FareRouteSelectionDto> = emptyList(),
    @b_2("service_ids") val serviceIds: List<String> = emptyList(),
    val product: String? = null,
    @b_2("return_offer_key") val returnOfferKey: String? = null,
    @b_2("return_ride_id") val returnRideId: Long? = null,
)
