/*
 * Bundles an offer with quantity, string-typed price and total, ticket questions and booking
 * conditions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationServicePreviewDto(
    val offer: StationServiceOfferDto,
    @b_2("price_czk") val priceCzk: String,
    val quantity: Int,
    @b_2("total_czk") val totalCzk: String,
    val questions: List<TicketQuestionSlotDto>,
    val conditions: BookingConditionsDto
)
