/*
 * Wraps a fixed snapshot of state holders and flags as a no-argument function that can be passed
 * straight to a click handler. Invoking it calls refreshCatalog on the captured scope, with every
 * field forwarded under the same name, so this class adds no logic of its own.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.refreshCatalog
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler of the top bar's refresh button; passes all captured state on to [refreshCatalog].
 */
class RefreshCatalogAction(
    private val scope: CoroutineScope,
    private val catalogState: MutableState<Boolean>,
    private val offersState: MutableState<List<Any?>>,
    private val application: M131Application,
    private val isFirstLoad: Boolean,
    private val forceReload: Boolean,
    private val searchState: MutableState<String>,
    private val filterState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val pageState: MutableState<Int>,
    private val errorState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val selectedState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>,
    private val searchQuery: String,
) : () -> Unit {
    /**
     * Named arguments tie each field to the matching refreshCatalog parameter whatever the order.
     * isFirstLoad, forceReload and searchQuery are plain values fixed at construction, while the
     * MutableState fields are shared references that refreshCatalog receives as they are.
     */
    override fun invoke() {
        scope.refreshCatalog(
            catalogState = catalogState,
            offersState = offersState,
            application = application,
            isFirstLoad = isFirstLoad,
            forceReload = forceReload,
            searchState = searchState,
            filterState = filterState,
            sortState = sortState,
            pageState = pageState,
            errorState = errorState,
            messageState = messageState,
            selectedState = selectedState,
            loadingState = loadingState,
            dialogState = dialogState,
            snackbarState = snackbarState,
            searchQuery = searchQuery,
        )
    }
}
