/*
 * Moves one fleet vehicle of an organization out of the active list through the repository, then
 * updates the screen's Compose states. On success it clears the error and hands the full set of
 * states, plus the server's message, to returnToOverview. On failure it stores a readable error.
 * In both cases it then clears the deleting flag.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationFleetDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.runtime.MutableState

/**
 * Only holds references. Every MutableState is created by the caller and is only written here.
 */
internal class DeactivateFleetVehicleAction(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val vehicle: FleetVehicleDto,
    private val errorState: MutableState<String?>,
    private val overviewState: MutableState<OrganizationFleetDto?>,
    private val selectedVehicleState: MutableState<FleetVehicleDto?>,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<String?>,
    private val removalState: MutableState<FleetVehicleDto?>,
    private val workshopOrganization: OrganizationEntity,
    private val scope: CoroutineScope,
    private val messageState: MutableState<String?>,
    private val errorMessageState: MutableState<String?>,
    private val editorTarget: FleetEditorTargetDto,
    private val targetState: MutableState<String?>,
    private val confirmState: MutableState<Boolean>,
    private val refreshState: MutableState<Int>,
    private val deletingState: MutableState<Boolean>
) {

    /**
     * Suspends until the repository call finishes, so it has to run inside a coroutine.
     */
    suspend fun deactivate() {
        // runCatching also traps CancellationException, so the failure branch rethrows it before
        // building a message; cancelling the scope therefore still stops the coroutine.
        runCatching { application.repository.deactivateFleetVehicle(organization.id, vehicle.id) }
            .onSuccess { response ->
                errorState.value = null
                // Receives the server's message from the response as its last argument. errorState
                // is cleared first, so no old error stays beside it.
                returnToOverview(
                    overviewState,
                    selectedVehicleState,
                    loadingState,
                    pendingState,
                    removalState,
                    workshopOrganization,
                    scope,
                    messageState,
                    errorMessageState,
                    application,
                    editorTarget,
                    targetState,
                    confirmState,
                    refreshState,
                    response.message
                )
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The error goes in as an Exception, and the Czech text is passed as the default
                // message.
                errorMessageState.value = BookingScreenUtils.extractErrorMessage(
                    error as Exception,
                    "Vozidlo se nepodařilo přesunout do koše.",
                    null
                )
            }
        // Runs after success or failure so the delete indicator always stops, unless the cast
        // above throws or the call is cancelled.
        deletingState.value = false
    }

}
