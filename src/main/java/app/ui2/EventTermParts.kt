package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.FundraisingReportLineDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto

// The names EventTermRowContent (an event wizard's term row, and the report form's submit button) calls,
// written from its calls. Keys follow the wizard's form ("<prefix>-route_legs", "<prefix>-starts_at",
// a saved row's "<prefix>-id").

/** The legs of a row's route_legs JSON text ([parseRouteMaps]). */
internal fun String.parseRouteLegs(): RouteLegMaps = parseRouteMaps(this)

/** A row that stands for a saved term: the formset gave it its id. */
internal fun isSavedTerm(prefix: String, values: Map<String, List<String>>): Boolean =
    !values["$prefix-id"]?.firstOrNull().isNullOrBlank()

/** Whether a day has its start filled in. */
internal fun hasStartTime(prefix: String, values: Map<String, List<String>>): Boolean =
    !values["$prefix-starts_at"]?.firstOrNull().isNullOrBlank()

/** Whether a row took its route from the previous day ([TermRowAction] kind 6). Guess: the marker key. */
internal fun isLinkedToPreviousDay(prefix: String, values: Map<String, List<String>>): Boolean =
    !values["$prefix-wizard_copied_from"]?.firstOrNull().isNullOrBlank()

/**
 * The route the row's picker marks: the row's own first leg's route, else the screen's chosen one,
 * when it is among [routes] (ids or route choices) or no list is given.
 */
internal fun resolveSelectedRoute(values: Map<String, List<String>>, prefix: String, routes: List<*>?, selectedRoute: String?): String? {
    val own = (values["$prefix-route_legs"]?.firstOrNull() ?: "").parseRouteLegs().legs.firstNotNullOfOrNull { it["route_id"] as? String }
    val ids = routes?.map { (it as? ManagedEventRouteChoiceDto)?.id ?: it?.toString() }
    return own ?: selectedRoute?.takeIf { ids == null || it in ids }
}

/**
 * The event's routes, each with a box ticked while it is one of the row's legs ([usedRouteIds]); a tick
 * adds the route as the last leg, an untick drops it, and the legs' JSON goes to [onLegs]. [selected]
 * is shown in bold. Nothing changes unless [enabled].
 */
@Composable
internal fun RouteLegsPicker(onLegs: (String) -> Unit, selected: String?, usedRouteIds: List<String>, routes: List<ManagedEventRouteChoiceDto>, enabled: Boolean) {
    Column {
        if (routes.isEmpty()) Text("Akce zatím nemá žádné trasy.")
        routes.forEach { route ->
            Row(Modifier.toggleable(route.id in usedRouteIds, enabled = enabled, role = Role.Checkbox) { on ->
                val ids = if (on) usedRouteIds + route.id else usedRouteIds - route.id
                onLegs(Gson().toJson(ids.map { mapOf("route_id" to it) }))
            }) {
                Checkbox(checked = route.id in usedRouteIds, onCheckedChange = null, enabled = enabled)
                Text("${route.name} (${route.startName} – ${route.endName})", Modifier.padding(top = 12.dp),
                    style = if (route.id == selected) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * A term row's button. Kind 5: the wizard's chosen legs ([third]) become the row's route legs, and the
 * row's prefix is kept in [state] as the last changed row. Kind 6: the previous day's ([second])
 * route legs are copied to the row ([third]) and the row marked as linked to it; [state] keeps the row's
 * prefix. Guess: the roles of the states.
 */
internal class TermRowAction(
    private val kind: Int,
    private val onChange: (Map<String, List<String>>) -> Unit,
    private val values: Map<String, List<String>>,
    private val second: Any?,
    private val third: Any?,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 5) {
            val row = second as CreationFormRowDto
            onChange(values + ("${row.prefix}-route_legs" to listOf(Gson().toJson(third as List<*>))))
            (state as MutableState<Any?>).value = row.prefix
        } else {
            val previousDay = second as String
            val row = third as CreationFormRowDto
            val legs = values["$previousDay-route_legs"] ?: listOf("")
            onChange(values + mapOf("${row.prefix}-route_legs" to legs, "${row.prefix}-wizard_copied_from" to listOf(previousDay)))
            (state as MutableState<Any?>).value = row.prefix
        }
    }
}

/** The term row's button labels. */
internal object TermRowButtonContents {
    @JvmField val routeButtonLabel: @Composable RowScope.() -> Unit = { Text("Použít zvolenou trasu") }
    @JvmField val previousDayButtonLabel: @Composable RowScope.() -> Unit = { Text("Převzít trasu z předchozího dne") }
}

/**
 * The report form's "Uložit" (FundraisingListContent's last row): the nine states in the row's order (kind, reporting
 * deadline, period from and until, received and refunded amounts, co-financing, outcome, lines) and the remaining
 * amount ([remaining]) as the report's save request, handed to [onSave].
 */
internal class FormButtonAction(
    private val onSave: (FundraisingReportSaveRequest) -> Unit,
    private val remaining: String?,
    private vararg val states: MutableState<*>?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val text = { i: Int -> (states[i]!!.value as String).trim() }
        onSave(FundraisingReportSaveRequest(text(0), text(1), text(2), text(3), text(4), text(5), text(6), remaining.orEmpty(), text(7),
            states[8]!!.value as List<FundraisingReportLineDto>))
    }
}

/** The form's submit button label. */
internal object FormButtonContents {
    @JvmField val submitLabel: @Composable RowScope.() -> Unit = { Text("Uložit") }
}
