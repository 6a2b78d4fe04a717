/*
 * Creates a managed route for an organization and then reloads the regular-line choices tied to
 * the new route. The new id is written to routeIdState before the reload, and the same id is
 * passed as expectedRouteId. Cancellation is rethrown, other exceptions set an error message, and
 * the finally block clears savingState on every path.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.coroutines.cancellation.CancellationException

internal class ManagedRouteCreator(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val request: ManagedRouteWriteRequest,
    private val routeIdState: MutableState<String?>,
    private val savedOrganization: OrganizationEntity,
    private val failureMessageState: MutableState<String?>,
    private val selectionState: MutableState<*>,
    private val pendingState: MutableState<Any?>,
    private val errorMessageState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val savingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val response = application.getRepository().createManagedRoute(organization.id, request)
            val createdRouteId = response.route.id
            routeIdState.value = createdRouteId
            // The error message state is passed in the loadingState slot, so the reload writes to
            // the same state this method uses for its own error text.
            RegularLineEditor.fetchRegularLineChoices(
                organization = savedOrganization,
                application = application,
                failureMessageState = failureMessageState,
                selectionState = selectionState,
                routeIdState = routeIdState,
                pendingState = pendingState,
                loadingState = errorMessageState,
                busyState = busyState,
                expectedRouteId = createdRouteId
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            // A non-null id here means the create stored its id before the reload failed, or an id
            // was already present; either way the pending value is cleared.
            if (routeIdState.value != null) {
                pendingState.value = null
            }
            errorMessageState.value = formatError("Trasu nebo obnovený seznam se nepodařilo uložit.", throwable)
            // The finally block below still runs after this return, so savingState is reset.
            return
        } finally {
            savingState.value = false
        }
    }
}
