/*
 * Activates a ride's seat plan and reports either the server message with the seat count through
 * onMessage or an error text through errorState. busyFlag is cleared when the call finishes or is
 * cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationRideSummaryDto

internal suspend fun SeatPlanActivation(application: M131Application, entity: OrganizationEntity, reservationSummary: ReservationRideSummaryDto, onMessage: (String) -> Unit, errorState: MutableState<String?>, busyFlag: MutableState<Boolean>) {
    val result = runCatching {
        application.repository.activateRideSeatPlan(entity.id, reservationSummary.id)
    }
    // For a message M and seatCount 40, onMessage receives M followed by " Počet míst: 40.".
    result.onSuccess { response ->
        onMessage(response.message + " Počet míst: " + response.seatPlan.seatCount + ".")
    }
    val error = result.exceptionOrNull()
    // Cancellation clears busyFlag before propagating, so the caller is not left busy.
    if (error is CancellationException) {
        busyFlag.value = false
        throw error
    }
    if (error != null) {
        errorState.value = safeErrorMessage(error as Exception, "Místenky se nepodařilo aktivovat.", null)
    }
    busyFlag.value = false
}
