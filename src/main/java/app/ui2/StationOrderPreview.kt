/*
 * Immutable snapshot of a station pickup order preview, pairing the chosen quantities with the
 * price total, questions and booking conditions.
 */
package app.ui2

import cz.valrator.kontrola.data.BookingConditionsDto
import cz.valrator.kontrola.data.StationPickupQuantityDto
import cz.valrator.kontrola.data.TicketQuestionSlotDto

internal data class StationOrderPreview(
    val selection: List<StationPickupQuantityDto>,
    val version: Int,
    val totalCzk: String,
    val questions: List<TicketQuestionSlotDto>,
    val conditions: BookingConditionsDto
)
