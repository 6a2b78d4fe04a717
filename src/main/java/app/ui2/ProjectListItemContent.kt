/*
 * Composable content for the project list, in one of two shapes chosen at construction. One shape
 * is a single route section built from remembered action and state-updater objects; the other is
 * the padded list body, which delegates to a remembered ProjectListContent. Both shapes share the
 * same selected route state, pending and error messages and callback, so writes made through one
 * rendering are seen by the other.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.moderation.internal.ComposeDropdown
import app.support.SwitchingLambda

class ProjectListItemContent private constructor(
    val kind: Int,
    val owner: ApiClient,
    val selectedState: MutableState<CreationRouteState>,
    val callback: (Any?) -> Unit,
    val pendingState: MutableState<String?>,
    val errorState: MutableState<String?>,
) {

    /**
     * Owner first selects kind 0; the parameter order alone tells this overload apart from the
     * next one.
     */
    constructor(
        owner: ApiClient,
        selectedState: MutableState<CreationRouteState>,
        callback: (Any?) -> Unit,
        pendingState: MutableState<String?>,
        errorState: MutableState<String?>,
    ) : this(0, owner, selectedState, callback, pendingState, errorState)

    /**
     * SelectedState first selects kind 1, the padded list body.
     */
    constructor(
        selectedState: MutableState<CreationRouteState>,
        owner: ApiClient,
        callback: (Any?) -> Unit,
        pendingState: MutableState<String?>,
        errorState: MutableState<String?>,
    ) : this(1, owner, selectedState, callback, pendingState, errorState)

    // kind 0 renders a single list item, kind 1 renders the padded list body.
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                val value = selectedState.value
                // Keyed on selectedState and owner, so the workflow actions are rebuilt only when
                // either object changes, not on each change of the route value.
                val routeAction = remember(selectedState, owner) {
                    WorkflowActions(owner, v0.V_2.of<Any?>(selectedState), v0.V_2.of<Any?>(pendingState), 0)
                }
                // No keys: the updater is created once at this call site and keeps the first
                // pendingState it saw.
                val stateUpdater2 = remember {
                    StateUpdater2(2, v0.V_2.of<Any?>(pendingState))
                }
                val switchingLambda = remember(selectedState, owner) {
                    SwitchingLambda(owner, selectedState, errorState, 5)
                }
                val stateUpdater3 = remember {
                    StateUpdater2(3, v0.V_2.of<Any?>(pendingState))
                }
                StudioScreens.renderRouteSection(
                    value,
                    owner,
                    routeAction,
                    stateUpdater2::invoke,
                    switchingLambda::invoke,
                    stateUpdater3::invoke,
                    callback,
                    currentComposer,
                    0,
                )
            }
            else -> {
                // Kind 1 needs PaddingValues as its receiver; any other receiver throws
                // ClassCastException here.
                val padding = receiver as PaddingValues
                // PendingState and errorState are not keys, so a new state object for either one
                // keeps the earlier ProjectListContent.
                val content = remember(selectedState, owner, callback) {
                    ProjectListContent(owner, selectedState, callback, pendingState, errorState)
                }
                ComposeDropdown.show(
                    Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                    null,
                    null,
                    Arrangement.spacedBy(12.dp),
                    null,
                    null,
                    false,
                    null,
                    content,
                )
            }
        }
    }
}
