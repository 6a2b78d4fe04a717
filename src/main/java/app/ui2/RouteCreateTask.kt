/*
 * Creates a route, then refreshes the wizard options, with separate error messages for the two
 * stages. A failed creation reports that the route was not saved. A failed refresh after a
 * successful creation reports that the route is saved but the list was not refreshed. Cancellation
 * is rethrown at both levels, and savingState is reset in finally on every path.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

internal suspend fun RouteCreateTask(
    application: M131Application,
    organizationId: String,
    request: ManagedRouteWriteRequest,
    existing: List<String>,
    onCreated: (List<String>) -> Unit,
    onOptionsLoaded: (EventWizardOptionsDto) -> Unit,
    routeDraftState: MutableState<ManagedRouteWriteRequest?>,
    errorState: MutableState<String?>,
    savingState: MutableState<Boolean>,
) {
    try {
        val response = application.repository.createManagedRoute(organizationId, request)
        val routeId = response.route.id
        // The id is added only if it is absent: existing [a, b] with id c gives [a, b, c]; with id
        // b, the list is unchanged.
        onCreated(if (routeId !in existing) existing + routeId else existing)
        routeDraftState.value = null
        try {
            onOptionsLoaded(application.repository.eventWizardOptions(organizationId))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            errorState.value = exception.toUserMessage("Trasa je uložená; nabídku tras se nepodařilo obnovit.", null)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        errorState.value = exception.toUserMessage("Trasu se nepodařilo uložit.", null)
    } finally {
        savingState.value = false
    }
}
