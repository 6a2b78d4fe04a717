/*
 * Loads an organization's fleet overview from the repository into shared Compose state, then
 * clears the loading flag. On the first successful load with an editor target, it resolves that
 * target to a vehicle or a consist and preselects it. A failed fetch becomes a user-facing message
 * from ErrorMessages. A failed resolve stores only the exception's message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.resolveFleetDestination
import kotlin.coroutines.cancellation.CancellationException

internal class FleetOverviewLoader(private val application: M131Application, private val entity: OrganizationEntity, private val editorTarget: FleetEditorTargetDto?, private val overviewState: MutableState<FleetOverviewDto?>, private val editorApplied: MutableState<Boolean>, private val vehicleState: MutableState<FleetVehicleDto?>, private val consistState: MutableState<FleetConsistDto?>, private val selectionTypeState: MutableState<SelectionType?>, private val selectionKindState: MutableState<ManagedEventTab?>, private val errorState: MutableState<String?>, private val loadingState: MutableState<Boolean>) {
    suspend fun load() {
        runCatching {
            application.repository.fleetOverview(entity.id)
        }.onSuccess { overview ->
            overviewState.value = overview
            // editorApplied keeps the target from being applied more than once, so later reloads
            // leave the current vehicle, consist and tab selection as they are.
            if (!editorApplied.value && editorTarget != null) {
                runCatching {
                    resolveFleetDestination(overview, entity.id, editorTarget!!)
                }.onSuccess { selection ->
                    vehicleState.value = selection.vehicle
                    consistState.value = selection.consist
                    // A resolved vehicle selects VEHICLES and the VEHICLE tab. When the vehicle is
                    // null, the code picks CONSISTS and CONSIST even if the consist is null too.
                    selectionTypeState.value = if (selection.vehicle != null) {
                        SelectionType.VEHICLES
                    } else {
                        SelectionType.CONSISTS
                    }
                    selectionKindState.value = if (selection.vehicle != null) {
                        ManagedEventTab.VEHICLE
                    } else {
                        ManagedEventTab.CONSIST
                    }
                    // The flag is set only after a successful resolve, so a failed resolve is
                    // tried again on the next load.
                    editorApplied.value = true
                }.onFailure { error ->
                    errorState.value = error.message
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation was rethrown just above, so a cancelled load is never shown as an
            // error, and the fixed Czech text is the fallback message.
            errorState.value = ErrorMessages.messageFor(
                error as Exception,
                "Depo, soupravy a protokoly se nepodařilo načíst.",
                null,
            )
        }
        // Runs after both outcomes, since runCatching catches the failures above; a cancellation
        // is rethrown and skips it.
        loadingState.value = false
    }
}
