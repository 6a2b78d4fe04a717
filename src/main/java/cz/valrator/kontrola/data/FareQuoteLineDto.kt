/*
 * Describes one fare category line in a quote: a quantity, with unit and line totals as strings,
 * raw JSON route and service objects, and optional ticket questions and price breakdown.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class FareQuoteLineDto(
    @SerializedName("category_id") val categoryId: String,
    val name: String,
    val quantity: Int,
    @SerializedName("unit_price_czk") val unitPriceCzk: String,
    @SerializedName("line_total_czk") val lineTotalCzk: String,
    val routes: List<JsonObject> = emptyList(),
    val services: List<JsonObject> = emptyList(),
    @SerializedName("requires_seat") private val seatRequirement: JsonElement? = null,
    @SerializedName("selection_key") val selectionKey: String? = null,
    @SerializedName("ticket_questions") val ticketQuestions: List<TicketQuestionDto>? = null,
    @SerializedName("price_breakdown") val priceBreakdown: List<FarePriceBreakdownItemDto>? = null,
) {
    val requiresSeat: Boolean get() = fareRequiresSeat(seatRequirement)
}
