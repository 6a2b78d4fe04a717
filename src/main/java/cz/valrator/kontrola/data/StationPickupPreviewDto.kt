/*
 * Pickup preview: the visit, its CZK total as text, questions and booking conditions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationPickupPreviewDto(
    val visit: StationPickupDto,
    @b_2("total_czk") val totalCzk: String,
    val questions: List<TicketQuestionSlotDto>,
    val conditions: BookingConditionsDto
)
