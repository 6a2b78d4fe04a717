package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/** The fundraising review's reload button label (LazyItemContent7 kind 0): it tells while a call runs. */
@Composable
fun AccessContent(state: FundraisingViewState) = Text(if (state.busy) "Načítám…" else "Načíst znovu")

/**
 * The click of ToggleItemContent's buttons (kinds 3 to 5): [onOpen] gets [value], the id or title the button
 * opens (the fundraising's management, the regular line with its calendar, its price list).
 */
@Suppress("UNUSED_PARAMETER")
fun stringAction(onOpen: (String) -> Unit, value: String, kind: Int): () -> Unit = { onOpen(value) }

/**
 * The creation route page's list (ProjectListItemContent kind 1): on a station node's page its binding
 * (ListItemRenderer kind 0, whose button asks for the station picker), else the route section (kind 0).
 */
class ProjectListContent(
    private val owner: ApiClient,
    private val selected: MutableState<CreationRouteState>,
    private val onOpen: (Any?) -> Unit,
    private val pending: MutableState<String?>,
    private val error: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (selected.value.page == StationType.STATION) scope.item { ListItemRenderer(owner, selected, pending, 0)(this, currentComposer, 0) }
        else scope.item { ProjectListItemContent(owner, selected, onOpen, pending, error)(this) }
    }
}
