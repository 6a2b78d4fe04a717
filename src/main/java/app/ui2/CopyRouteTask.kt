/*
 * Copies a route through the application's repository, choosing the shared or managed copy call
 * from the draft's shared flag, then publishes the outcome into the Compose state holders the
 * caller passes in. On success it clears the message, leaves busy mode, records the new route id
 * and copy, and shows a success text. On any non-cancellation failure it stores an error text
 * instead. The finished flag is set to false on every exit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteCopyRequest
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import java.util.concurrent.CancellationException

internal suspend fun copyRouteTask(
    draft: RouteCopyDraft,
    application: M131Application,
    message: MutableState<String?>,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    routeId: MutableState<String>,
    copiedRoute: MutableState<ManagedRouteDetailDto?>,
    successMessage: MutableState<String>,
    refresh: MutableState<Int>,
    errorMessage: MutableState<String?>,
    finished: MutableState<Boolean>,
) {
    try {
        val copy = if (draft.shared) application.repository.copySharedRoute(
            draft.organizationId,
            draft.sourceId,
            ManagedRouteCopyRequest(draft.name, draft.editVersion, draft.clientToken),
        ) else application.repository.copyManagedRoute(
            draft.organizationId,
            draft.sourceId,
            ManagedRouteCopyRequest(draft.name, draft.editVersion, draft.clientToken),
        )
        message.value = null
        busy.value = false
        status.value = "current"
        routeId.value = copy.route.id
        copiedRoute.value = copy
        successMessage.value = "Samostatná kopie trasy je připravena. Jízdy ani jízdenky se nekopírovaly."
        // Incrementing instead of assigning makes the value change on every successful copy, so
        // observers react even to repeated copies.
        refresh.value += 1
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        errorMessage.value = BookingScreenUtils.extractErrorMessage(
            cause,
            "Kopii se nepodařilo vytvořit. Zkuste odeslat znovu; stejný požadavek nevytvoří druhou kopii.",
        )
    } finally {
        finished.value = false
    }
}
