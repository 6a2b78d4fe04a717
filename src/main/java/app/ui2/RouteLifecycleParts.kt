package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A choice of the route delete dialog (ScreenActionRouter's option list): its key and its label. */
data class RouteDeleteOption(val id: String, val label: String)

/** A route that a copy can start from (ScreenActionRouter's source list): its id and its name. */
data class RouteCopySource(val id: String, val name: String)

/**
 * ScreenActionRouter's loading mode: the delete impact of the route in [target], through the built
 * [RouteDeletePreviewCoroutine] (the review into [review], [busy] while it loads, its failure into
 * [error], [canConfirm] once loaded). The other states are handed on and not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun loadScreenActions(
    scope: CoroutineScope, review: MutableState<Any?>, busy: MutableState<Any?>, canConfirm: MutableState<Any?>, application: M131Application,
    target: MutableState<Any?>, error: MutableState<Any?>, source: MutableState<Any?>, options: MutableState<Any?>, sources: MutableState<Any?>, dialog: MutableState<Any?>,
) {
    scope.launch {
        RouteDeletePreviewCoroutine(
            application, target as MutableState<RouteDeleteTarget?>, review as MutableState<RouteDeleteReview?>, busy as MutableState<Boolean>,
            error as MutableState<String?>, canConfirm as MutableState<Boolean>,
        ).invoke(this)
    }
}

/**
 * One fare workshop change (RouteFareSaveAction): [request] sent to the workshop [workshopId]; the
 * answer replaces [workshop], the edited definition is dropped and [onSaved] gets the answer; a
 * failure's text goes to [error] (emptied first).
 */
internal fun fareWorkshopAction(
    scope: CoroutineScope, inputState: MutableState<String>, workshopState: MutableState<cz.valrator.kontrola.data.FareWorkshopDto?>, application: M131Application,
    label: String, definitionState: MutableState<cz.valrator.kontrola.data.RouteFarePriceDefinitionInput?>, request: cz.valrator.kontrola.data.FareWorkshopActionRequest,
    transactionEffect: (cz.valrator.kontrola.data.FareWorkshopDto) -> Unit,
) {
    inputState.value = ""
    scope.launch {
        try {
            val workshop = application.repository.fareWorkshop.update(label, request)
            workshopState.value = workshop
            definitionState.value = null
            transactionEffect(workshop)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            inputState.value = ErrorMessages.describe(e)
        }
    }
}
