/*
 * Fetches the seat layouts of one vehicle in one organization through the application's
 * repository, then fills the screen's state holders from the result. The list goes into
 * layoutListState. One layout from it is chosen and passed, together with the per-layout state
 * holders, to loadLayoutState. A failed fetch leaves those holders alone and writes a user-facing
 * message to errorState instead. loadingState is cleared last, after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import cz.valrator.kontrola.data.VehicleSeatLayoutListDto

internal class SeatLayoutLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val vehicle: FleetVehicleDto,
    private val layoutListState: MutableState<VehicleSeatLayoutListDto?>,
    private val selectedLayoutId: String?,
    private val layoutState: MutableState<VehicleSeatLayoutDto?>,
    private val rowCountState: MutableState<Int>,
    private val columnCountState: MutableState<Int>,
    private val seatMapState: MutableState<Map<String, SeatMapCell>>,
    private val reservedSeatsState: MutableState<Map<String, String>>,
    private val blockedSeatsState: MutableState<Set<String>>,
    private val priceState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val selectedLayoutState: MutableState<String?>,
    private val dependentState: MutableState<Set<String>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        // Only the repository call is inside runCatching, so a failure of the fetch itself is
        // routed to onFailure rather than thrown out of load.
        val result = runCatching { application.repository.vehicleSeatLayouts(organization.id, vehicle.id) }
        result.onSuccess { response ->
            layoutListState.value = response
            // Prefer the previously selected layout, otherwise fall back to the first one.
            val layout = response.layouts.firstOrNull { it.id == selectedLayoutId } ?: response.layouts.firstOrNull()
            // The chosen layout is handed over together with every state holder it affects, so
            // those holders are updated in a single call.
            loadLayoutState(
                layoutState,
                rowCountState,
                columnCountState,
                seatMapState,
                reservedSeatsState,
                blockedSeatsState,
                priceState,
                notesState,
                selectedLayoutState,
                dependentState,
                layout
            )
        }.onFailure { error -> errorState.value = BookingScreenUtils.extractErrorMessage(error as Exception, "Plánky se nepodařilo načíst.", null) }
        // This runs after both the success and the failure branch, so the spinner stops either
        // way.
        loadingState.value = false
    }
}
