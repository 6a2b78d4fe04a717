package cz.valrator.kontrola

import androidx.annotation.Keep
import cz.valrator.kontrola.data.SegmentMutationRequest

/**
 * A segment booking change stored before it is sent, so an unconfirmed request can be resent
 * with the same idempotency key; bookingId is null for a new booking.
 */
@Keep
data class PendingSegmentMutation(
    val bookingId: String?,
    val request: SegmentMutationRequest,
)
