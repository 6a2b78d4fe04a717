/*
 * Sends a reminder request for one ride of a reservation event. On success it shows the server's
 * message and passes the event's view state on for follow-up work. The class is itself a suspend
 * function of CoroutineScope, so it can be handed to anything that launches such blocks. invoke
 * ignores the scope it is given and delegates to send, which uses the scope passed at
 * construction. All request fields come from the PendingReminder, and a null scheduledAt is sent
 * as an empty string.
 */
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
    private val writeState: MutableState<cz.valrator.kontrola.data.ReservationEventSummaryDto?>,
    private val selectedIndex: MutableState<String>,
    private val selectedText: MutableState<Boolean>,
    private val selectedTime: MutableState<String>,
    private val pendingContinuation: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val layoutView: MutableState<cz.valrator.kontrola.data.ReservationEventDetailDto?>,
    private val toggleState: MutableState<Boolean>,
    private val reservationId: String,
    private val nextWriteState: MutableState<cz.valrator.kontrola.data.ManagedReservationDto?>,
    private val sending: MutableState<Boolean>,
    private val continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = send()

    suspend fun send() {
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
            // The server-provided message is shown, and the reset error was cleared just before
            // it, so the success path leaves no stale reset error.
            message.value = result.message
            // Passes the organization, launcher, constructor scope and every view state holder to
            // startSegmentEvent, so any follow-up work runs in the scope given at construction
            // rather than the one passed to invoke.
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
        // This runs after either branch, because runCatching keeps failures from propagating.
        // Failures are reported in errorMessage, while only success touches resetError and
        // message.
        sending.value = false
    }
}
