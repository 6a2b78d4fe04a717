/*
 * Describes one ride reminder to send by email and/or SMS, optionally scheduled. requestToken
 * defaults to a new random UUID for each instance.
 */
package app.ui2

import cz.valrator.kontrola.data.ReservationRideSummaryDto
import java.util.UUID

internal data class PendingReminder(
    val ride: ReservationRideSummaryDto,
    val sendEmail: Boolean,
    val sendSms: Boolean,
    val scheduledAt: String?,
    val requestToken: String = UUID.randomUUID().toString(),
    val messageChannel: String,
)
