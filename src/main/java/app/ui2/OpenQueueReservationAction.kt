/*
 * Adapts a long set of screen dependencies into a single-argument callback, so code that only
 * knows a token string can start the queue-reservation flow. The constructor captures the
 * organization, the launcher, the coroutine scope, the application and thirteen Compose state
 * holders. Each call forwards the token and all of them to openQueueReservation. Because the
 * holders are passed rather than their values, that function sees and writes current screen state
 * on every call.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds references only and keeps no state of its own, so one instance can be invoked many times
 * with different tokens.
 */
class OpenQueueReservationAction(private val organization: OrganizationEntity, private val reservationSearch: PublicGalleryJobLauncher, private val scope: CoroutineScope, private val searchDateState: MutableState<String>, private val ticketCountState: MutableState<String>, private val routeNameState: MutableState<String>, private val reservationState: MutableState<ReservationEntity?>, private val stateFilterState: MutableState<String>, private val pageState: MutableState<Int>, private val sortOrderState: MutableState<ReservationSortOrder>, private val selectionState: MutableState<LinkedHashSet<String>>, private val application: M131Application, private val errorMessageState: MutableState<String?>, private val dialogState: MutableState<ReservationDialog?>, private val pendingActionState: MutableState<ReservationPendingAction?>) : (String) -> Unit {
    /**
     * Argument order differs from constructor order: scope and application come first, and
     * reservationSearch follows the token.
     */
    override fun invoke(token: String) = openQueueReservation(scope, application, organization, token, reservationSearch, searchDateState, ticketCountState, routeNameState, reservationState, stateFilterState, pageState, sortOrderState, selectionState, errorMessageState, dialogState, pendingActionState)
}
