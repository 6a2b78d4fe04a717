/*
 * Holds one saved snapshot of a segment booking form: route endpoints, quantities, seat
 * categories, return-trip choices, contact details and services, plus an optional booking status
 * and pending change.
 */
package cz.valrator.kontrola

import androidx.annotation.Keep
import cz.valrator.kontrola.data.SegmentBookingStatusDto

@Keep
data class SavedSegmentDraft(
    val owner: String? = null,
    val booking: SegmentBookingStatusDto? = null,
    val pending: PendingSegmentMutation? = null,
    val fromId: String = "",
    val toId: String = "",
    val quantities: Map<String, Int> = emptyMap(),
    val seatCategories: Map<String, String> = emptyMap(),
    val returning: Boolean = false,
    val returnPathKey: String = "",
    val returnSeatCategories: Map<String, String> = emptyMap(),
    val surname: String = "",
    val email: String = "",
    val phone: String = "",
    val note: String = "",
    val servicesByCategory: Map<String, Set<String>>? = null
)
