/*
 * Holds a ride booking's outcome: the selection request, ticket and seat counts, CZK total,
 * validity and unseated category ids.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicReservationRideSelectionRequest
import java.math.BigDecimal

data class NativeRideBookingResult(
    val request: PublicReservationRideSelectionRequest,
    val ticketCount: Int,
    val totalCzk: BigDecimal,
    val valid: Boolean,
    val seatCount: Int,
    val unseatedCategoryIds: Set<String>
)
