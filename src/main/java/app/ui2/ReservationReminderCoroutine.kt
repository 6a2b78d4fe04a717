/*
 * Sends an update or a cancellation of one reservation reminder batch to the repository and writes
 * the outcome into Compose states. On success it clears the earlier error, stores the response
 * message and hands most captured states to startSegmentEvent. On failure it writes a user-facing
 * message into errorState. loadingState is reset afterwards, so a loading flag set before launch
 * is cleared whichever way the request ends.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationReminderChangeRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Most MutableState parameters are not read here but passed in order to startSegmentEvent, and
 * resultOrganization rather than organization is the one passed on.
 */
internal class ReservationReminderCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val eventSummary: ReservationEventSummaryDto,
    private val reminderBatch: ReservationReminderBatchDto,
    private val cancel: Boolean,
    private val note: String?,
    private val sendPush: Boolean,
    private val sendEmail: Boolean,
    private val message: String,
    private val lastError: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val resultOrganization: OrganizationEntity,
    private val actionContext: ActionContext,
    private val scope: CoroutineScope,
    private val busy: MutableState<Any?>,
    private val segmentError: MutableState<Any?>,
    private val lastMessage: MutableState<Any?>,
    private val mySegments: MutableState<Any?>,
    private val remainingSegments: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val detail: MutableState<Any?>,
    private val sections: MutableState<Any?>,
    private val eventKey: String,
    private val actionResponse: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        runCatching {
            // The action is "cancel" when cancel is true and "update" otherwise. note goes in as
            // scheduledAt, sendPush as sendSms and message as messageChannel, and the batch's
            // editVersion is sent with its id.
            application.repository.changeReservationReminder(
                organization.id,
                eventSummary.id,
                ReservationReminderChangeRequest(
                    batchId = reminderBatch.id,
                    action = if (cancel) "cancel" else "update",
                    editVersion = reminderBatch.editVersion,
                    scheduledAt = note,
                    sendSms = sendPush,
                    sendEmail = sendEmail,
                    messageChannel = message,
                ),
            )
        }.onSuccess { response ->
            lastError.value = null
            // Only the response's message is read and kept here.
            messageState.value = response.message
            // Reloads the segment view after the change, passing errorState as its error.
            // Moderation is not refreshed after this action.
            startSegmentEvent(
                resultOrganization,
                actionContext,
                scope,
                busy,
                segmentError,
                lastMessage,
                mySegments,
                remainingSegments,
                errorState,
                application,
                detail,
                sections,
                eventKey,
                actionResponse,
                false,
            )
        }.onFailure { error ->
            errorState.value = (error as Exception).extractErrorMessage("Změnu plánu se nepodařilo uložit.")
        }
        // This line runs after both the success and the failure branch, so the loading flag clears
        // even when saving fails.
        loadingState.value = false
    }
}
