/*
 * Runs the reservation action held by the receiver against the repository, then writes the outcome
 * into Compose state holders. Each handled branch yields a ReservationActionResponseDto. Its
 * message and notification error fill actionMessage. For a payment deadline extension, its
 * reservation also replaces the matching copy in the managed reservation and in the event detail.
 * After success, startSegmentEvent is called with the refresh organization and the shared state. A
 * 403 on an action with a purpose stores the action and the purpose as pending. isBusy is reset
 * after both the success and the failure paths.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationActionResponseDto
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * The action and the reservation are read from the receiver; organization and event supply the ids
 * for every repository call.
 */
suspend fun PendingReservationAction.reservationActionCoroutine(
    app: M131Application,
    organization: OrganizationEntity,
    event: ReservationEventSummaryDto,
    cancelReason: String,
    cancelMessage: String?,
    sendCancelEmail: Boolean,
    notifyOperator: Boolean,
    segmentMoneyProof: MutableState<SegmentMoneyProof?>,
    purpose: String?,
    actionMessage: MutableState<String?>,
    managedReservation: MutableState<ManagedReservationDto?>,
    managedReservationEvent: MutableState<ReservationEventDetailDto?>,
    refreshOrganization: OrganizationEntity,
    host: ActionContext,
    scope: CoroutineScope,
    eventLoading: MutableState<ReservationEventSummaryDto?>,
    eventError: MutableState<String?>,
    showSessionDialog: MutableState<Boolean>,
    eventWarning: MutableState<String?>,
    eventInfo: MutableState<Boolean>,
    snackbarMessage: MutableState<String?>,
    selectedEventId: MutableState<Boolean>,
    route: String,
    segmentMoneyActionPending: MutableState<PendingReservationAction?>,
    segmentMoneyActionPurpose: MutableState<String?>,
    isBusy: MutableState<Boolean>,
) {
    // Any exception from a call, including the IllegalArgumentException for actions not listed,
    // ends in onFailure instead of propagating.
    runCatching {
        when (action) {
            // SET_PAYMENT and FORCE_PAID go to the same repository call with the paid flag set to
            // true, while CLEAR_PAYMENT passes false.
            ReservationAction.SET_PAYMENT, ReservationAction.FORCE_PAID -> app.repository.setReservationPayment(organization.id, event.id, reservation.id, true)
            ReservationAction.FORCE_GUARANTEE -> app.repository.forceReservationGuarantee(organization.id, event.id, reservation.id)
            ReservationAction.CLEAR_PAYMENT -> app.repository.setReservationPayment(organization.id, event.id, reservation.id, false)
            ReservationAction.SEND_TICKETS -> app.repository.sendReservationTickets(organization.id, event.id, reservation.id)
            ReservationAction.SEND_WELCOME -> app.repository.sendReservationWelcome(organization.id, event.id, reservation.id)
            // A null cancel message is sent as an empty string, so the repository always receives
            // a non-null text.
            ReservationAction.CANCEL -> app.repository.cancelReservation(
                organization.id,
                event.id,
                reservation.id,
                cancelReason,
                cancelMessage.orEmpty(),
                sendCancelEmail,
                notifyOperator
            )
            ReservationAction.CONFIRM_REFUND -> {
                // Only a proof captured for this purpose is sent along.
                val acceptedProof = segmentMoneyProof.value?.takeIf { it.purpose == purpose }
                val refund = app.repository.completeReservationRefund(
                    organization.id,
                    event.id,
                    reservation.id,
                    acceptedProof
                )
                // The refund call returns only the refund, so it is attached to the local copy of the reservation.
                ReservationActionResponseDto("Vrácení peněz bylo potvrzeno.", reservation.copy(refund = refund))
            }
            ReservationAction.WARN_UNPAID -> app.repository.warnUnpaidReservation(organization.id, event.id, reservation.id)
            ReservationAction.EXTEND_PAYMENT_DEADLINE -> app.repository.extendReservationPaymentDeadline(organization.id, event.id, reservation.id)
            ReservationAction.SEND_CANCELLATION -> app.repository.sendReservationCancellation(organization.id, event.id, reservation.id)
            else -> throw IllegalArgumentException("Akci ${action.name} tato rezervace nenabízí.")
        }
    }.onSuccess { result ->
        if (purpose != null) {
            // The proof is dropped after any success with a purpose, even when its purpose did not
            // match and it was therefore not sent.
            segmentMoneyProof.value = null
        }
        // Null parts are skipped, so message "X" with no notification error gives "X", and two
        // non-null values give two lines.
        actionMessage.value = listOfNotNull(result.message, result.notificationError).joinToString("\n")
        if (action == ReservationAction.EXTEND_PAYMENT_DEADLINE) {
            // The managed reservation is replaced only when it has the same id as the returned
            // one, so a different open reservation stays untouched.
            if (managedReservation.value?.id == result.reservation.id) {
                managedReservation.value = result.reservation
            }
            // A null event detail stays null; otherwise the list keeps its order and every entry
            // with the returned id is swapped for the new reservation.
            managedReservationEvent.value = managedReservationEvent.value?.let { detail ->
                detail.copy(
                    reservations = detail.reservations.map {
                        if (it.id == result.reservation.id) result.reservation else it
                    }
                )
            }
        }
        // The trailing true is passed together with the organization to refresh; this call runs
        // only on success.
        startSegmentEvent(
            refreshOrganization,
            host,
            scope,
            eventLoading,
            eventError,
            showSessionDialog,
            eventWarning,
            eventInfo,
            snackbarMessage,
            app,
            managedReservationEvent,
            selectedEventId,
            route,
            managedReservation,
            true
        )
    }.onFailure { error ->
        // On HTTP 403 the proof is cleared and the action is kept pending together with its purpose.
        if (purpose != null && error is HttpException && error.code() == 403) {
            segmentMoneyProof.value = null
            // The receiver itself, not a copy, is stored as the pending action.
            segmentMoneyActionPending.value = this@reservationActionCoroutine
            segmentMoneyActionPurpose.value = purpose
        }
        // The message is taken from the error, falling back to the given generic text.
        snackbarMessage.value = (error as Exception).extractErrorMessage("Operaci se nepodařilo dokončit.", null)
    }.also {
        // This runs after onSuccess or onFailure has finished, so the busy flag is cleared
        // whichever way the call ended.
        isBusy.value = false
    }
}
