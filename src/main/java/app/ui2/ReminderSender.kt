/*
 * Handles a reminder send request: it reads the organization and current event summary, marks the
 * screen as sending, then launches ReservationReminderCoroutine in scope with the request
 * arguments and the UI states it updates.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Needed because typed states are passed as MutableState<Any?>, an unchecked generic cast.
 */
@Suppress("UNCHECKED_CAST")
class ReminderSender(
    val batch: ReservationReminderBatchDto,
    val organization: OrganizationEntity?,
    val scope: CoroutineScope,
    val summary: MutableState<ReservationEventSummaryDto?>,
    val sending: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val application: M131Application,
    val successState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val sender: PublicGalleryJobLauncher,
    val channelState: MutableState<String>,
    val progressState: MutableState<Boolean>,
    val resultState: MutableState<String>,
    val dialogState: MutableState<Boolean>,
    val reminderState: MutableState<cz.valrator.kontrola.data.ReservationEventDetailDto?>,
    val selectedState: MutableState<Boolean>,
    val template: String,
    val messageState: MutableState<String?>
) : (String?, Boolean, Boolean, Boolean, String) -> Unit {
    override fun invoke(
        id: String?,
        force: Boolean,
        async: Boolean,
        immediate: Boolean,
        channel: String
    ) {
        // A null organization or summary returns before any state changes, so no busy indicator
        // appears.
        val organizationEntity = organization ?: return
        val eventSummary = summary.value ?: return
        // Set before launch, so the busy flag and cleared error show before the coroutine first
        // runs.
        sending.value = true
        errorMessage.value = null
        // The reminder change; the states after the scope are its event reload's (startSegmentEvent's order).
        scope.launch {
            // immediate goes before id here, unlike invoke's order, and the trailing () runs the
            // built object; eventSummary is the value read at call time, so later summary changes
            // do not reach this send.
            ReservationReminderCoroutine(
                application, organizationEntity, eventSummary, batch, immediate, id, force, async, channel,
                successState as MutableState<Any?>, loadingState as MutableState<Any?>, organizationEntity, sender, scope,
                summary as MutableState<Any?>, channelState as MutableState<Any?>, progressState as MutableState<Any?>,
                resultState as MutableState<Any?>, dialogState as MutableState<Any?>, errorMessage,
                reminderState as MutableState<Any?>, selectedState as MutableState<Any?>, template, messageState as MutableState<Any?>, sending,
            )()
        }
    }
}
