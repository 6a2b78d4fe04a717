/*
 * Loads reservation event summaries for one organization and date range, optionally with cancelled
 * ones, into Compose state. The caller passes actionScope, which is checked before each group of
 * state writes. When it returns false, the response, error message and loading flag are all left
 * untouched. On success the events and search data are stored and a pending auto-selection is
 * resolved.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import java.util.concurrent.CancellationException

class LoadReservationEvents(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val fromDate: String,
    private val toDate: String,
    private val includeCancelled: Boolean,
    private val eventsState: MutableState<List<ReservationEventSummaryDto>?>,
    private val searchState: MutableState<cz.valrator.kontrola.data.ReservationSearchDto?>,
    private val selectedEvent: MutableState<ReservationEventSummaryDto?>,
    private val autoSelectPending: MutableState<Boolean>,
    private val selectedEventId: String?,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (() -> Boolean) -> Unit {
    override suspend operator fun invoke(actionScope: () -> Boolean) {
        try {
            val response = application.repository.reservationEvents(organization.id, fromDate, toDate, includeCancelled)
            // The check comes after the suspending call, so it reflects the caller's condition at
            // the moment the response arrives, not when the request started.
            if (actionScope()) {
                eventsState.value = response.events
                searchState.value = response.search
                // Auto-selection only runs when nothing is selected and the pending flag is set.
                // It picks the event whose id equals selectedEventId, or null if none matches. It
                // clears the pending flag even without a match, so later loads skip it until the
                // flag is set again.
                if (selectedEvent.value == null && autoSelectPending.value) {
                    selectedEvent.value = response.events.firstOrNull { it.id == selectedEventId }
                    autoSelectPending.value = false
                }
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            if (actionScope()) {
                errorState.value = BookingScreenUtils.extractErrorMessage(throwable, "Rezervace se nepodařilo načíst.")
            }
        } finally {
            // The loading flag is guarded too, so when actionScope returns false it keeps its
            // current value.
            if (actionScope()) {
                loadingState.value = false
            }
        }
    }
}
