/*
 * Routes a reservation action picked in the UI. Each call wraps the reservation and the action
 * into a PendingReservationAction. A payment deadline extension hands that value straight to the
 * refund flow, and every other action stores it in actionState. The handler keeps no state of its
 * own and only forwards the MutableState holders it was built with.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a two-argument function type, so it can be passed wherever a callback taking a
 * reservation and an action is expected.
 */
internal class ReservationActionHandler(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val reservationId: String?,
    private val contextMenu: PublicGalleryJobLauncher,
    private val pendingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val refreshState: MutableState<Int>,
    private val actionState: MutableState<PendingReservationAction?>,
    private val emailState: MutableState<cz.valrator.kontrola.data.ReservationEventDetailDto?>,
    private val segmentState: MutableState<cz.valrator.kontrola.data.ReservationEventSummaryDto?>,
    private val paymentState: MutableState<String?>,
    private val deadlineState: MutableState<PendingReservationAction?>,
    private val cancelState: MutableState<PendingReservationAction?>,
    private val extendState: MutableState<PendingReservationAction?>,
    private val releaseState: MutableState<PendingReservationAction?>,
    private val confirmState: MutableState<PendingReservationAction?>,
    private val dismissState: MutableState<PendingReservationAction?>,
    private val closeState: MutableState<Boolean>
) : (ManagedReservationDto, ReservationAction) -> Unit {
    override fun invoke(reservation: ManagedReservationDto, action: ReservationAction) {
        val pending = PendingReservationAction(
            reservation = reservation,
            action = action
        )
        // For this action the pending value never reaches actionState, and a null reservationId is
        // passed on as an empty string.
        if (action == ReservationAction.EXTEND_PAYMENT_DEADLINE) {
            // Rejection and reason are empty and notifyCustomer is false, while sendEmail is true.
            // These fixed values are what this entry point always supplies.
            // startRefundFlow's order: its application stands after the first nine states.
            ReservationManagementScreen.startRefundFlow(
                organization, scope, pendingState, errorState, refreshState, actionState, emailState, segmentState,
                application, paymentState, deadlineState, cancelState, contextMenu, extendState, releaseState, confirmState,
                dismissState, closeState, reservationId.orEmpty(), pending, "", "", false, true,
            )
            // Returning here leaves actionState unchanged for the deadline extension.
            return
        }
        // Overwrites any pending action stored earlier.
        actionState.value = pending
    }
}
