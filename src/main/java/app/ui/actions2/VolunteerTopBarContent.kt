/*
 * Renders a refresh icon button for a top bar's actions row. Its click handler is a remembered
 * RefreshCatalogAction built from this class's scope, application, flags and state holders, and
 * the enabled state is read from two holders on each recomposition.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.moderation.internal.readFlag
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * Actions slot of the volunteer marketplace top bar: a button that refreshes the catalog.
 */
class VolunteerTopBarContent(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val catalogState: MutableState<String>,
    private val offersState: MutableState<String>,
    private val selectedState: MutableState<String>,
    private val isFirstLoad: Boolean,
    private val forceReload: Boolean,
    private val searchQuery: String,
    private val filterState: MutableState<Boolean>,
    private val sortState: MutableState<List<Any?>>,
    private val pageState: MutableState<Int>,
    private val errorState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val loadingState: MutableState<Any?>,
    private val dialogState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>,
    private val searchState: MutableState<Boolean>,
    private val refreshAction: MutableState<Boolean>,
) {
    /**
     * Declared on RowScope, so it can only be called from inside a row, such as a top bar's
     * actions slot.
     */
    @Composable
    fun RowScope.invoke() {
        // Arguments are positional, so names shift: filterState becomes the action's catalogState
        // and catalogState becomes its searchState. remember is keyed only on the listed values,
        // so the other holders come from the composition that built the action. The button is
        // disabled while filterState is true or readFlag reports refreshAction as set.
        IconButton(
            onClick = remember(
                scope,
                application,
                catalogState,
                offersState,
                selectedState,
                isFirstLoad,
                forceReload,
                searchQuery,
            ) { RefreshCatalogAction(scope, filterState, sortState, application, isFirstLoad, forceReload, catalogState, offersState, selectedState, pageState, errorState, messageState, loadingState, dialogState, snackbarState, searchState, searchQuery) },
            enabled = !filterState.value && !readFlag(refreshAction),
            content = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") },
        )
    }
}
