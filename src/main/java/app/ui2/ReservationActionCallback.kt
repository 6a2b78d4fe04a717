/*
 * Handles the result of a reservation action by updating shared Compose states and then calling
 * startSegmentEvent to refresh with the same dependencies. A String result sets the message and
 * writes false into reservationState. A ReservationActionResponseDto result builds a message,
 * swaps the returned reservation into both the selected reservation and the event detail list, and
 * clears the pending state. Each path writes its states before it calls startSegmentEvent.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationActionResponseDto
import cz.valrator.kontrola.data.ReservationEventDetailDto
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex decides how invoke reads its argument: 0 expects a String and any other value expects
 * a ReservationActionResponseDto, and a mismatch throws ClassCastException.
 */
internal class ReservationActionCallback(
    private val messageState: MutableState<String?>,
    private val reservationState: MutableState<Any?>,
    private val eventDetailState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val organization: OrganizationEntity,
    private val actionContext: ActionContext,
    private val scope: CoroutineScope,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val dateState: MutableState<Any?>,
    private val timeState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val application: M131Application,
    private val loadingState: MutableState<Any?>,
    private val cacheKey: String,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Takes the same dependencies in a different order and always sets caseIndex to 0, so
     * instances built through this constructor always take the String path.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        cacheKey: String,
        actionContext: ActionContext,
        messageState: MutableState<String?>,
        reservationState: MutableState<Any?>,
        eventDetailState: MutableState<Any?>,
        pendingState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        dateState: MutableState<Any?>,
        timeState: MutableState<Any?>,
        statusState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        loadingState: MutableState<Any?>
    ) : this(
        messageState,
        reservationState,
        eventDetailState,
        pendingState,
        organization,
        actionContext,
        scope,
        filterState,
        sortState,
        dateState,
        timeState,
        statusState,
        errorState,
        application,
        loadingState,
        cacheKey,
        0
    )

    override fun invoke(response: Any?) {
        when (caseIndex) {
            0 -> {
                // The message is set and false is written into reservationState before the refresh
                // call, which ends with the flag false.
                messageState.value = response as String
                reservationState.value = false
                startSegmentEvent(
                    organization,
                    actionContext,
                    scope,
                    eventDetailState,
                    pendingState,
                    filterState,
                    sortState,
                    dateState,
                    timeState,
                    application,
                    statusState,
                    errorState,
                    cacheKey,
                    loadingState,
                    false
                )
            }

            else -> {
                val result = response as ReservationActionResponseDto
                // caseIndex 1 shows only result.message. Other nonzero values join message and
                // notificationError with a newline and skip nulls, so if only one is present the
                // message is just that text, and if both are null it is an empty string.
                val message = if (caseIndex == 1) {
                    result.message
                } else {
                    listOfNotNull(result.message, result.notificationError).joinToString(separator = "\n")
                }
                messageState.value = message
                // The selected reservation is replaced only when it is a ManagedReservationDto
                // with the same id; null or any other value is left unchanged.
                if ((reservationState.value as? ManagedReservationDto)?.id == result.reservation.id) {
                    reservationState.value = result.reservation
                }
                // A null event detail stays null. Otherwise a copy is stored in which only
                // reservations with a matching id are replaced, and list order and all other
                // entries are kept.
                val eventDetail = eventDetailState.value as ReservationEventDetailDto?
                eventDetailState.value = eventDetail?.copy(
                    reservations = eventDetail.reservations.map { reservation ->
                        if (reservation.id == result.reservation.id) {
                            result.reservation
                        } else {
                            reservation
                        }
                    }
                )
                // The pending value is cleared before the refresh, so it is already null when
                // startSegmentEvent runs.
                pendingState.value = null
                // This call passes the states in a different order from the String branch,
                // includes reservationState, and ends with true instead of false.
                startSegmentEvent(
                    organization,
                    actionContext,
                    scope,
                    filterState,
                    sortState,
                    dateState,
                    timeState,
                    statusState,
                    errorState,
                    application,
                    eventDetailState,
                    loadingState,
                    cacheKey,
                    reservationState,
                    true
                )
            }
        }
    }
}
