/*
 * Holds two function objects that each take a state string. The first changes the state of the
 * currently held recurring service. It sets the dialog flag and clears both error states, then
 * launches the repository update in the given scope. It calls onChanged on success or stores the
 * failure text, and then resets the flag. The second passes its captured screen states,
 * organization, target and the string to returnToOverview.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecurringServiceActionLambda(
    private val scope: CoroutineScope,
    private val recurringServiceState: MutableState<ManagedRecurringServiceDto?>,
    private val dialogShownState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val pendingErrorState: MutableState<String?>,
    private val application: M131Application,
    private val organizationId: String,
    private val entityId: String,
    private val onChanged: () -> Unit,
    private val busyState: MutableState<*>,
    private val servicesState: MutableState<*>,
    private val listState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val draftState: MutableState<*>
) : (String) -> Unit {
    override fun invoke(newState: String) {
        // When no service is held, the call returns before touching any state, so no request is
        // launched.
        val service = recurringServiceState.value ?: return
        // The flag is set and the errors are cleared synchronously, before the launch, so the
        // screen shows the pending request at once.
        dialogShownState.value = true
        errorMessageState.value = null
        pendingErrorState.value = null
        scope.launch {
            runCatching {
                // The service captured at call time supplies the ID, so a later change of the held
                // service does not alter this request.
                application.repository.updateManagedRecurringServiceState(organizationId, entityId, service.id, newState)
            }.onSuccess {
                onChanged()
            }.onFailure {
                // The message may be null, in which case the exception's own description is shown
                // so the failure is still visible.
                pendingErrorState.value = it.message ?: it.toString()
            }
            // This runs after either the success or the failure handler, so the dialog flag is
            // reset whatever the update's outcome.
            dialogShownState.value = false
        }
    }
}

// Reference to the fleet braking screen's return-to-overview action.
internal class FleetReturnToOverviewLambda(
    private val screenState: MutableState<*>,
    private val selectedVehicleState: MutableState<*>,
    private val editorState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val organization: OrganizationEntity,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<*>,
    private val savingState: MutableState<*>,
    private val application: M131Application,
    private val target: FleetEditorTargetDto,
    private val vehiclesState: MutableState<*>,
    private val draftState: MutableState<*>,
    private val noteState: MutableState<*>
) : (String) -> Unit {
    /**
     * The incoming state string is passed last, after all captured values.
     */
    override fun invoke(state: String) {
        returnToOverview(
            screenState,
            selectedVehicleState,
            editorState,
            errorState,
            messageState,
            organization,
            scope,
            loadingState,
            savingState,
            application,
            target,
            vehiclesState,
            draftState,
            noteState,
            state
        )
    }
}
