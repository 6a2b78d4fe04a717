package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names that WizardAction's kinds use and that stood nowhere, written from those kinds.

/**
 * The default tariff's choice (WizardAction kind 2): [update] asks the server with the selector, an
 * answer is applied to the selector and handed to [onDone].
 */
internal class PreparePricingUpdates(
    private val update: M5.e,
    private val selector: MileageTariffSelector,
    private val onDone: (Any?) -> Unit,
    private val error: MutableState<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val answer = (update as suspend (Any?) -> Any?)(selector)
        if (answer is JsonObject) selector.applyTariffState(false, answer)
        onDone(answer)
    }
}

/** Runs [prepare] on [scope] while [busy]; a failure's text goes into [error] and the list scrolls to its top. */
@Suppress("UNCHECKED_CAST")
internal fun launchClear(
    workspace: CategoryState,
    scope: CoroutineScope,
    busy: MutableState<Any?>,
    error: MutableState<Any?>,
    listState: androidx.compose.foundation.lazy.LazyListState,
    prepare: PreparePricingUpdates,
) {
    busy.value = true
    error.value = null
    scope.launch {
        try {
            prepare.run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ErrorMessages.describe(e)
            (listState as androidx.compose.foundation.lazy.LazyListState).scrollToItem(0)
        } finally {
            busy.value = false
        }
    }
}

/** Clears the OPL list's filters (text, status, the three choices) and loads the list again. */
internal fun resetOplAdminFilters(
    query: MutableState<Any?>,
    status: MutableState<Any?>,
    filtersOpen: MutableState<Any?>,
    sheetOpen: MutableState<Any?>,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    reload: MutableIntState,
) {
    for (state in listOf(query, status, first, second, third)) state.value = null
    reload.intValue += 1
}

/** A seat layout edit (WizardAction's last kind): [update] is applied to whichever of the states holds the layout being edited. */
@Suppress("UNCHECKED_CAST")
internal fun FareComposables.launchClearRoutes(
    a: MutableState<Any?>,
    b: MutableState<Any?>,
    c: MutableState<Any?>,
    d: MutableState<Any?>,
    e: MutableState<Any?>,
    f: MutableState<Any?>,
    g: MutableState<Any?>,
    update: (Any?) -> Any?,
) {
    listOf(a, b, c, d, e, f, g).firstOrNull { it.value is SeatLayoutEditing }?.let { it.value = update(it.value) }
}
