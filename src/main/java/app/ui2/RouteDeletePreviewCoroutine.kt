/*
 * Loads the impact preview for deleting a route and turns it into the review the delete dialog
 * shows. The caller's targetState picks the route. previewResult, loadingState, errorMessage and
 * canConfirm are written in a fixed order, so confirmation is only possible after a preview loads.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RouteDeletePreviewCoroutine(
    private val application: M131Application,
    private val targetState: MutableState<RouteDeleteTarget?>,
    private val previewResult: MutableState<RouteDeleteReview?>,
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val canConfirm: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No target means there is nothing to preview.
        val target = targetState.value ?: return
        val existingReview = previewResult.value
        // A review already built for an equal target is reused, so running this again for the same
        // route makes no request.
        if (existingReview?.target == target) {
            return
        }
        loadingState.value = true
        errorMessage.value = null
        // Confirmation is blocked while loading, and it stays blocked if the request fails.
        canConfirm.value = false
        try {
            val preview = application.repository.managedRouteDeletePreview(
                target.organizationId,
                target.routeId
            )
            previewResult.value = buildReview(
                target,
                preview
            )
            canConfirm.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = extractErrorMessage(
                e,
                "Dopad odebrání se nepodařilo načíst. Bez přehledu nelze přesun potvrdit.",
                null
            )
        } finally {
            // loadingState is reset on success, on failure and on cancellation.
            loadingState.value = false
        }
    }
}

/** The delete dialog's review of [preview] for [target]: route, impact counts and one line per affected ride. */
internal fun buildReview(target: RouteDeleteTarget, preview: cz.valrator.kontrola.data.ManagedRouteDeletePreviewDto): RouteDeleteReview =
    RouteDeleteReview(
        target = target,
        routeName = preview.route.name,
        archived = preview.route.isArchived,
        token = preview.confirmationToken,
        ridesTotal = preview.impact.ridesTotal,
        publishedRides = preview.impact.publishedRides,
        validTickets = preview.impact.validTickets,
        retentionDays = preview.retentionDays,
        help = preview.help,
        rideLines = preview.rides.mapTo(ArrayList()) { it.eventTitle + " · " + it.whenLabel },
        remainingRides = preview.remainingRides,
    )
