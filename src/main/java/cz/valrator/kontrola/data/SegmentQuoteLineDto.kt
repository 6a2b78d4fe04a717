/*
 * Describes one priced quote line: a selection with its quantity, unit and line totals as text,
 * and its segment journey.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Prices stay Strings, and ticket questions and the price breakdown default to null rather than
 * empty lists.
 */
data class SegmentQuoteLineDto(
    @b_2("selection_key")
    val selectionKey: String,
    @b_2("category_id")
    val categoryId: String,
    val name: String,
    val quantity: Int,
    @b_2("requires_seat")
    val requiresSeat: Boolean,
    @b_2("unit_price_czk")
    val unitPriceCzk: String,
    @b_2("line_total_czk")
    val lineTotalCzk: String,
    @b_2("segment_journey")
    val segmentJourney: SegmentJourneyDto,
    @b_2("ticket_questions")
    val ticketQuestions: List<TicketQuestionDto>? = null,
    @b_2("price_breakdown")
    val priceBreakdown: List<FarePriceBreakdownItemDto>? = null
)
