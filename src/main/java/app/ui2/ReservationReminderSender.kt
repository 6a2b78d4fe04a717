package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.CoroutineScope

/** Odešle požadavek na připomenutí rezervace a zpracuje odpověď serveru. */
internal class ReservationReminderSender(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val eventSummary: ReservationEventSummaryDto,
    private val reminderRequest: PendingReminder,
    private val resetError: MutableState<String?>,
    private val message: MutableState<String?>,
    private val activeOrganization: OrganizationEntity,
    private val callbacks: PublicGalleryJobLauncher,
    private val scope: CoroutineScope,
    private val writeState: MutableState<CampaignWriteState?>,
    private val selectedIndex: MutableState<Int?>,
    private val selectedText: MutableState<String?>,
    private val selectedTime: MutableState<Long?>,
    private val pendingContinuation: MutableState<kotlin.coroutines.Continuation<*>?>,
    private val errorMessage: MutableState<String?>,
    private val layoutView: MutableState<InputLayoutView>,
    private val toggleState: MutableState<Boolean>,
    private val reservationId: String,
    private val nextWriteState: MutableState<CampaignWriteState?>,
    private val sending: MutableState<Boolean>,
) {
    suspend fun send() {
        // runCatching also catches CancellationException, so a cancelled send ends in onFailure
        // instead of propagating.
        runCatching {
            application.repository.sendReservationReminder(
                organization.id,
                eventSummary.id,
                reminderRequest.ride.id,
                reminderRequest.sendEmail,
                reminderRequest.sendSms,
                reminderRequest.requestToken,
                reminderRequest.scheduledAt.orEmpty(),
                reminderRequest.messageChannel,
            )
        }.onSuccess { result ->
            resetError.value = null
            // On success the old reset error is cleared and the server message is shown, then the
            // segment event flow starts with the final argument set to false.
            message.value = result.message
            ReservationManagementScreen.startSegmentEvent(
                activeOrganization,
                callbacks,
                scope,
                writeState,
                selectedIndex,
                selectedText,
                selectedTime,
                pendingContinuation,
                errorMessage,
                application,
                layoutView,
                toggleState,
                reservationId,
                nextWriteState,
                false,
            )
        }.onFailure { error ->
            errorMessage.value = BookingScreenUtils.extractErrorMessage(
                error as Exception,
                "Připomenutí se nepodařilo zařadit.",
                context = null,
            )
        }
        // Sending is cleared after either branch has run, but not when onSuccess or onFailure
        // itself throws.
        sending.value = false
    }
}
