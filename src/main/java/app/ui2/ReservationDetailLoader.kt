/*
 * Loads one reservation event and publishes it into Compose state holders, and is run as a suspend
 * function that receives an isActive check. Every state write is guarded by that check, so a load
 * that is no longer active changes nothing. On success the detail and event are stored and the
 * selected reservation is resolved again against the new list. On failure a localized message is
 * stored instead, and afterwards the busy flag is cleared if the load is still active.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import java.util.concurrent.CancellationException

internal class ReservationDetailLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val eventSummary: ReservationEventSummaryDto,
    private val includeDetails: Boolean,
    private val filterKey: String,
    private val detailKey: String,
    private val autoSelect: Boolean,
    private val detailState: MutableState<ReservationEventDetailDto?>,
    private val eventState: MutableState<ReservationEventSummaryDto?>,
    private val loadingState: MutableState<Boolean>,
    private val selectedReservationId: String,
    private val selectedReservation: MutableState<ManagedReservationDto?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) : suspend (() -> Boolean) -> Unit {
    override suspend operator fun invoke(isActive: () -> Boolean) {
        try {
            val result = application.repository.reservationEvent(
                organization.id,
                eventSummary.id,
                includeDetails,
                filterKey,
                detailKey,
            )
            if (isActive()) {
                detailState.value = result
                eventState.value = result.event
                // On the first load the selection comes from selectedReservationId and loading
                // ends. On later loads the current selection is re-resolved only when autoSelect
                // is set, and it becomes null if that reservation is no longer in the list.
                if (loadingState.value) {
                    selectedReservation.value = result.reservations.firstOrNull { it.id == selectedReservationId }
                    loadingState.value = false
                } else if (autoSelect) {
                    val currentSelection = selectedReservation.value
                    selectedReservation.value = result.reservations.firstOrNull { it.id == currentSelection?.id }
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of storing an error
            // message.
            throw error
        } catch (error: Exception) {
            if (isActive()) errorState.value = extractErrorMessage(error, "Detail rezervací se nepodařilo načíst.", null)
        } finally {
            // Checked again here, so an inactive load leaves the busy flag as it is, even after an
            // error.
            if (isActive()) ReservationManagementScreen.writeFlag(busyState, false)
        }
    }
}
