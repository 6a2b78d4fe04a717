/*
 * Records the user's chosen ride and reminder options: busyState is cleared, and the choice is
 * stored as a PendingReminder in summaryState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ReservationRideSummaryDto

/**
 * Vynuluje první stav a uloží zvolenou jízdu spolu se zvolenými volbami.
 */
internal class RideSelectionHandler(
    val busyState: MutableState<String?>,
    val summaryState: MutableState<PendingReminder?>,
) : (ReservationRideSummaryDto, Boolean, Boolean, String?, String) -> Unit {
    override fun invoke(
        ride: ReservationRideSummaryDto,
        sendEmail: Boolean,
        sendSms: Boolean,
        scheduledAt: String?,
        channel: String,
    ) {
        // busyState is cleared before the summary is written. channel is stored as messageChannel,
        // and a null scheduledAt stays null.
        busyState.value = null
        summaryState.value = PendingReminder(
            ride = ride,
            sendEmail = sendEmail,
            sendSms = sendSms,
            scheduledAt = scheduledAt,
            messageChannel = channel,
        )
    }
}
