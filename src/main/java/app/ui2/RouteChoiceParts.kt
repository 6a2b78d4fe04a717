package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto

// The names RouteChoiceContent (the route cards of a list of routes: each with its route chosen from
// the event's route choices, its label, value and target section, and its removal) calls, written
// from its calls. The list is a state holding the route drafts in order.

/** One route of the list: the chosen route's id, its label, its value (a number as typed) and its target section. */
data class RouteDraft(val routeId: String = "", val label: String = "", val value: String = "", val targetSegment: String = "")

/**
 * A route choice shown in a choice button's text (RouteChoiceContent's third form); as a stop of a
 * timetable leg (TripStopCardContent) [id] is its position, with its times, note, type and the
 * fields it sets itself.
 */
data class RouteStop(
    val id: String, val name: String = "", val arrival: StopTime = StopTime(""), val departure: StopTime = StopTime(""),
    val note: String = "", val serviceType: String = "", val overriddenFields: Set<String> = emptySet(),
)

@Suppress("UNCHECKED_CAST")
private fun v0.V_2<Any?>.setRouteAt(index: Int, route: RouteDraft) {
    value = (value as List<RouteDraft>).toMutableList().also { if (index in it.indices) it[index] = route }
}

/**
 * An index action: kind 1 opens the dropdown of the route at [index] (the expanded state holds that
 * index), kind 2 removes the route at [index] from the list.
 */
class IndexedStateAction(private val state: v0.V_2<Any?>, private val index: Int, private val kind: Int) : M5.a_2 {
    constructor(index: Int, expanded: v0.V_2<Any?>, kind: Int) : this(expanded, index, kind)

    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        if (kind == 1) state.value = index
        else state.value = (state.value as List<*>).filterIndexed { i, _ -> i != index }
        return Unit
    }
}

/** A route's label (kind 0) or value (kind 1) typed. */
class RouteFieldChange(private val routes: v0.V_2<Any?>, private val index: Int, private val route: RouteDraft, private val kind: Int) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        routes.setRouteAt(index, if (kind == 0) route.copy(label = value as String) else route.copy(value = value as String))
        return Unit
    }
}

/** A route's target section typed (kind 0). */
class RouteSegmentChange(private val routes: v0.V_2<Any?>, private val index: Int, private val kind: Int) : M5.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val route = (routes.value as List<RouteDraft>).getOrNull(index) ?: return Unit
        routes.setRouteAt(index, route.copy(targetSegment = value as String))
        return Unit
    }
}

/** A route choice picked for the route at [index]; its dropdown closes. */
class SelectRouteChoiceAction(
    private val routes: v0.V_2<Any?>, private val index: Int, private val route: RouteDraft, private val choice: ManagedEventRouteChoiceDto,
    private val expanded: v0.V_2<Any?>,
) : M5.a_2 {
    override fun a(): Any? {
        routes.setRouteAt(index, route.copy(routeId = choice.id, label = route.label.ifBlank { choice.name }))
        expanded.value = null
        return Unit
    }
}

/** A route choice's text in the dropdown (kind 15): its name, start and end. */
class ChoiceTextContent(private val kind: Int, private val choice: ManagedEventRouteChoiceDto) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text("${choice.name} (${choice.startName} – ${choice.endName})") }
}

/** The choice button's text (kind 9): the chosen route's name, else 'Vyberte trasu'. */
class ChoiceButtonContent(private val kind: Int, private val choices: List<*>, private val route: RouteDraft) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(choices.filterIsInstance<ManagedEventRouteChoiceDto>().firstOrNull { it.id == route.routeId }?.name ?: "Vyberte trasu")
    }
}

object RouteEditorLabels {
    @JvmField val labelField: @Composable () -> Unit = { Text("Název") }
    @JvmField val valueField: @Composable () -> Unit = { Text("Hodnota") }
    @JvmField val actionButton: @Composable RowScope.() -> Unit = { Text("Odebrat") }
}

object RouteFields {
    /** The target section's field under [label]; a change hands the text to [onChange]. */
    @JvmStatic
    fun segmentPicker(changed: Int, onChange: M5.c_2, label: String, composer: Composer, value: String) = composeIn(composer) {
        OutlinedTextField(value = value, onValueChange = { onChange(it) }, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth())
    }
}

object RouteChoiceTexts {
    /** A choice's line: its position and its name from [routes] or [selection] (by id), else the id. */
    @JvmStatic
    fun format(index: Int, id: String, items: List<*>, routes: Map<*, *>, selection: Map<*, *>): String =
        "${index + 1}. " + (routes[id] ?: selection[id] ?: id).toString()
}
