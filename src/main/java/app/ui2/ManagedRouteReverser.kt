/*
 * Asks the repository to reverse a managed route described by a RouteReverseDraft and moves the
 * screen to the resulting route. On success it clears the draft, points routeIdState at the
 * returned route, rebuilds the detail from the response and shows the response message. Failures
 * other than cancellation become an error message, and busyState is cleared in finally whatever
 * the outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import java.util.concurrent.CancellationException

internal class ManagedRouteReverser(
    private val application: M131Application,
    private val reverseRequest: RouteReverseDraft,
    private val clearState: MutableState<RouteReverseDraft?>,
    private val routeIdState: MutableState<String>,
    private val detailState: MutableState<ManagedRouteDetailDto?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val result = application.getRepository().reverseManagedRoute(
                organizationId = reverseRequest.organizationId,
                routeId = reverseRequest.sourceId,
                request = reverseRequest.toRequest()
            )
            clearState.value = null
            routeIdState.value = result.route.id
            // The detail is built positionally from the reverse result, so the argument order has
            // to match the ManagedRouteDetailDto constructor parameters.
            detailState.value = ManagedRouteDetailDto(
                result.organization,
                result.route,
                result.activeDataset,
                result.canRecalculate,
                result.technical,
                result.canManage,
                result.copyDefaults,
                result.reverseAction,
                result.deletePreviewAvailable,
                result.sharing
            )
            messageState.value = result.message
            // A counter raised by one per successful reverse, for example 3 becomes 4, so every
            // success yields a new value.
            loadingState.value = loadingState.value + 1
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.value = error.extractErrorMessage("Zpáteční trasu se nepodařilo otevřít nebo vytvořit. Obnovte detail a zkontrolujte změny.")
        } finally {
            busyState.value = false
        }
    }
}
