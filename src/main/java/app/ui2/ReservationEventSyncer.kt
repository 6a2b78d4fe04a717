/*
 * Resynchronizes the reservation screen when the selected organization or event changes. A stored
 * key of the form organization id/event id ends the work early while it still matches. Otherwise
 * pending jobs are cancelled, the busy flag is raised, and loading is handed to
 * ReservationManagementScreen. It submits a reservation search when no event is selected and
 * starts the event-specific load otherwise.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ReservationEventSyncer(private val organization: OrganizationEntity?, private val viewModel: PublicGalleryJobLauncher, private val keyState: MutableState<String?>, private val eventState: MutableState<ReservationEventSummaryDto?>, private val dirtyState: MutableState<Boolean?>, private val busyState: MutableState<Boolean>, private val dateState: MutableState<String>, private val scope: CoroutineScope, private val actionState: MutableState<String>, private val exceptionState: MutableState<Boolean>, private val editState: MutableState<String?>, private val application: M131Application, private val detailState: MutableState<List<ReservationEventSummaryDto>?>, private val selectionState: MutableState<cz.valrator.kontrola.data.ReservationSearchDto?>, private val countState: MutableState<Boolean>, private val tokenKey: String, private val templateState: MutableState<ManagedReservationDto?>, private val listState: MutableState<cz.valrator.kontrola.data.ReservationEventDetailDto?>, private val editTokenState: MutableState<Boolean>, private val editToken: String) {
    suspend fun sync() {
        val currentKey = keyState.value
        if (currentKey != null) {
            // Nothing to do when the stored key already points at the current organization and event
            if (keyState.value == "${organization?.id}/${eventState.value?.id}") {
                return
            }
            // A stale key is cleared together with the dirty and busy flags before reloading, and
            // a null key skips this reset.
            keyState.value = null
            dirtyState.value = false
            ReservationManagementScreen.writeFlag(busyState, false)
        }
        // Cancellation runs before the null organization check, so pending work is dropped even
        // when there is nothing new to load.
        viewModel.cancelPending()

        if (organization == null) {
            ReservationManagementScreen.writeFlag(busyState, false)
            return
        }

        ReservationManagementScreen.writeFlag(busyState, true)
        // A non-blank date text adds a 300 ms wait before the load, and a blank one loads at once.
        if (!dateState.value.isBlank()) {
            delay(300L)
        }

        if (eventState.value == null) {
            ReservationManagementScreen.submitReservation(organization, viewModel, scope, actionState, dateState, exceptionState, busyState, editState, application, detailState, selectionState, eventState, countState, tokenKey)
        } else {
            // The last argument tells the event load whether a template value is already present.
            ReservationManagementScreen.startSegmentEvent(organization, viewModel, scope, eventState, actionState, exceptionState, dateState, busyState, editState, application, listState, editTokenState, editToken, templateState, templateState.value != null)
        }
    }
}
