/*
 * Deletes a managed route through the application repository and mirrors the outcome into Compose
 * state. The review supplies the organization and route ids, and its token is passed as the
 * expected fingerprint. On success the route-related states are cleared, the result message is
 * published and ManagedRouteScreen.markRouteDeleted receives the counter state. On failure only
 * deleteError is written. isDeleting is reset here but never raised, so the caller sets it before
 * calling run.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import cz.valrator.kontrola.data.ManagedRouteDetailDto

internal class DeleteManagedRouteTask(
    private val application: M131Application,
    private val review: RouteDeleteReview,
    private val routeSelection: androidx.compose.runtime.MutableState<Any?>,
    private val routeDetails: androidx.compose.runtime.MutableState<ManagedRouteDetailDto?>,
    private val routeStatus: androidx.compose.runtime.MutableState<Any?>,
    private val routeNotice: androidx.compose.runtime.MutableState<Any?>,
    private val deleteMessage: androidx.compose.runtime.MutableState<String?>,
    private val onDeleted: androidx.compose.runtime.MutableState<Int>,
    private val deleteError: androidx.compose.runtime.MutableState<String?>,
    private val isDeleting: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // The state updates below run only when this call returns without throwing.
            val result = application.repository.deleteManagedRoute(
                organizationId = review.target.organizationId,
                routeId = review.target.routeId,
                expectedFingerprint = review.token
            )
            // These four states are cleared only after a successful delete, so a failed attempt
            // leaves the current selection and details on screen.
            routeSelection.value = null
            routeDetails.value = null
            routeStatus.value = null
            routeNotice.value = null
            deleteMessage.value = result.message
            // onDeleted is an Int state passed to the screen helper, and that helper decides how
            // it changes.
            ManagedRouteScreen.markRouteDeleted(onDeleted)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // The Czech fallback says the route could not be moved to the trash and asks the user
            // to reload the current impact and check the state.
            deleteError.value = BookingScreenUtils.extractErrorMessage(
                error,
                "Trasu se nepodařilo přesunout do koše. Načtěte aktuální dopad a zkontrolujte stav.",
                null
            )
        } finally {
            // This only resets the flag, and it runs after success, failure and cancellation
            // alike.
            isDeleting.value = false
        }
    }
}
