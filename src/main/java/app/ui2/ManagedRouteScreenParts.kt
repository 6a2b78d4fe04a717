package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteListDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The names ManagedRouteContent2 (a managed route screen's body) uses, written from its calls: the
 * views show what they are handed, the actions change the screen's states.
 */
object ManagedRouteViews {
    /** The failure's text (red) and the status text over the body. */
    @JvmStatic
    fun messageBanner(error: String?, status: String?, composer: Composer, changed: Int) = composeIn(composer) {
        error?.let { Text(it, color = Color(0xFFD76A5A), modifier = Modifier.padding(horizontal = 16.dp)) }
        status?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
    }

    /** The loaded routes (a tap hands one to [onSelect]), the routes handed in (a tap to [onClear]) and 'Obnovit'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun managedRouteList(
        routes: List<*>, organization: OrganizationEntity?, list: ManagedRouteListDto?, loading: Boolean, saving: Boolean,
        onSelect: (Any?) -> Unit, onClear: (Any?) -> Unit, onReload: () -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            item { TextButton(onClick = onReload, enabled = !saving && !loading) { Text("Obnovit") } }
            if (loading && list == null) item { CircularProgressIndicator() }
            items(list?.routes.orEmpty(), key = { it.id }) { route ->
                Card(onClick = { onSelect(route) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(route.name, modifier = Modifier.padding(12.dp, 8.dp, 12.dp, 0.dp))
                    Text("${route.startName} – ${route.endName}", modifier = Modifier.padding(12.dp, 0.dp, 12.dp, 8.dp))
                }
            }
            items(routes) { route -> TextButton(onClick = { onClear(route) }) { Text((route as? ManagedRouteDto)?.name ?: route.toString()) } }
        }
    }

    /** An open route: its name and ends and its actions (recalculation only where allowed, the editing ones for a manager). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun managedRouteDetail(
        detail: ManagedRouteDetailDto, saving: Boolean, canRecalculate: Boolean, canManage: Boolean,
        onRecalculate: () -> Unit, onRecalculateDialog: () -> Unit, onReload: () -> Unit, onEdit: () -> Unit, onNote: () -> Unit,
        onConfirmDialog: () -> Unit, onStatus: () -> Unit, onDetailAction: () -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(detail.route.name)
            Text("${detail.route.startName} – ${detail.route.endName}")
            Row {
                TextButton(onClick = onDetailAction, enabled = !saving) { Text("Zpět") }
                TextButton(onClick = onReload, enabled = !saving) { Text("Obnovit") }
                if (canRecalculate) TextButton(onClick = onRecalculateDialog, enabled = !saving) { Text("Přepočítat") }
            }
            if (canManage) Row {
                OutlinedButton(onClick = onEdit, enabled = !saving) { Text("Upravit") }
                OutlinedButton(onClick = onNote, enabled = !saving) { Text("Poznámka") }
                OutlinedButton(onClick = onStatus, enabled = !saving) { Text("Stav") }
                OutlinedButton(onClick = onConfirmDialog, enabled = !saving) { Text("Potvrdit") }
            }
        }
    }
}

object EntityActionViews {
    /** The organisation's entity actions for [kind]: 'Nová trasa' hands (organisation, null) to [onAction]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun actionBar(application: M131Application, organizationId: String, kind: String, onAction: (Any?, Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { OutlinedButton(onClick = { onAction(organizationId, null) }, modifier = modifier) { Text("Nová trasa") } }
}

/** A route picked from the list: its id selected, the segment, detail and messages cleared. */
@Suppress("UNUSED_PARAMETER")
class RouteSelectAction(
    private val kind: Int, private val routeId: MutableState<Any?>, private val segmentId: MutableState<Any?>, private val detail: MutableState<Any?>,
    private val segment: MutableState<Any?>, private val error: MutableState<Any?>, private val status: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        routeId.value = (route as ManagedRouteDto).id
        segmentId.value = null
        detail.value = null
        segment.value = null
        error.value = null
        status.value = null
    }
}

/** Back to the list: the segment and the route unselected. */
@Suppress("UNUSED_PARAMETER")
class RouteClearAction(private val segmentId: MutableState<Any?>, private val routeId: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        segmentId.value = null
        routeId.value = null
    }
}

/** Runs [change] on the open route (organisation and route ids), busy meanwhile; a failure's text shown. */
private fun changeOpenRoute(
    scope: CoroutineScope, organization: OrganizationEntity?, detail: MutableState<Any?>, saving: MutableState<Any?>, error: MutableState<Any?>,
    change: suspend (String, String) -> Unit,
) {
    val route = (detail.value as ManagedRouteDetailDto?)?.route ?: return
    val organizationId = organization?.id ?: return
    saving.value = true
    error.value = null
    scope.launch {
        try {
            change(organizationId, route.id)
        } catch (e: Exception) {
            error.value = ErrorMessages.describe(e)
        } finally {
            saving.value = false
        }
    }
}

/** The list asked again: the failure cleared and the list's page state moved on (guess: the screen reloads on it). */
@Suppress("UNUSED_PARAMETER")
class RouteListReloadAction(
    private val organization: OrganizationEntity?, private val scope: CoroutineScope, private val saving: MutableState<Any?>, private val error: MutableState<Any?>,
    private val application: M131Application, private val filter: MutableState<Any?>, private val query: MutableState<Any?>, private val page: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (organization == null) return
        error.value = null
        page.value = (page.value as? Int ?: 0) + 1
    }
}

/** The open route loaded again (busy while it loads; a failure's text shown), the list moved on too. */
class RouteDetailReloadAction(
    private val detail: MutableState<Any?>, private val organization: OrganizationEntity?, private val scope: CoroutineScope, private val saving: MutableState<Any?>,
    private val error: MutableState<Any?>, private val application: M131Application, private val filter: MutableState<Any?>, private val query: MutableState<Any?>,
    private val page: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() = changeOpenRoute(scope, organization, detail, saving, error) { organizationId, routeId ->
        detail.value = application.repository.managedRoute(organizationId, routeId)
        RouteListReloadAction(organization, scope, saving, error, application, filter, query, page)()
    }
}

/** The open route recalculated on the active data: its new detail and message (busy meanwhile; a failure's text shown). */
@Suppress("UNUSED_PARAMETER")
class RouteRecalculateAction(
    private val organization: OrganizationEntity?, private val scope: CoroutineScope, private val detail: MutableState<Any?>, private val saving: MutableState<Any?>,
    private val error: MutableState<Any?>, private val application: M131Application, private val context: Context, private val status: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() = changeOpenRoute(scope, organization, detail, saving, error) { organizationId, routeId ->
        val result = application.repository.recalculateManagedRoute(organizationId, routeId)
        detail.value = application.repository.managedRoute(organizationId, routeId)
        status.value = result.message
    }
}

/** Opens a dialog over the open route: [visible] set, [value] given the route (kind 19 its edit, 20 its state). */
@Suppress("UNUSED_PARAMETER")
class RouteDialogAction(private val detail: MutableState<Any?>, private val visible: MutableState<Any?>, private val value: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        value.value = (detail.value as ManagedRouteDetailDto?)?.route
        visible.value = true
    }
}

/** Opens the note dialog of the open route's segment: the route's note-to-be emptied, the segment kept. */
@Suppress("UNUSED_PARAMETER")
class RouteSegmentDialogAction(
    private val visible: MutableState<Any?>, private val value: MutableState<Any?>, private val detail: MutableState<Any?>, private val segment: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        value.value = ""
        segment.value = (detail.value as ManagedRouteDetailDto?)?.route?.id
        visible.value = true
    }
}

/** Leaves the open route: the route unselected, its detail, waiting action and messages cleared. */
@Suppress("UNUSED_PARAMETER")
class RouteDetailAction(
    private val scope: CoroutineScope, private val detail: MutableState<Any?>, private val saving: MutableState<Any?>, private val application: M131Application,
    private val organization: OrganizationEntity?, private val routeId: MutableState<Any?>, private val status: MutableState<Any?>,
    private val pendingAction: MutableState<Any?>, private val error: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        routeId.value = null
        detail.value = null
        pendingAction.value = null
        status.value = null
        error.value = null
    }
}
