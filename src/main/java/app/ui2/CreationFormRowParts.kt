package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import cz.valrator.kontrola.data.CreationFormFieldDto
import cz.valrator.kontrola.data.CreationFormRowDto

// The names that CreationFormRowContent (a creation form row's sheet with its route legs and stops) calls,
// written from its calls.

/** One leg of a row's route: its id and its first and last stops. */
data class ResolvedRouteLeg(val id: String, val fromOrder: Int, val fromName: String, val toOrder: Int, val toName: String)

/** The legs that the row's stops were last filled from. */
data class RouteLegsForm(val legs: List<ResolvedRouteLeg> = emptyList())

/** The sheet's message, when there is one. */
@Composable
fun FormMessage(text: String) {
    if (text.isNotBlank()) Text(text, color = MaterialTheme.colorScheme.primary)
}

/** The typed name stored as the row's name. */
fun applyRowText(row: CreationFormRowDto, values: MutableState<Map<String, List<String>>>, name: MutableState<String>, message: MutableState<String>) {
    values.value = values.value + ("${row.prefix}-name" to listOf(name.value.trim()))
    message.value = "Název byl použit."
}

/** A route-legs field: its JSON text, edited as it is. */
@Composable
fun RouteLegsField(field: CreationFormFieldDto, value: String, enabled: Boolean, onLegs: (String) -> Unit) =
    OutlinedTextField(value, onLegs, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(field.label) })

/** A form field: a chip for each of its choices (several for a multiple choice), else its text. */
@Composable
fun FieldView(field: CreationFormFieldDto, values: List<String>, enabled: Boolean, onValues: (List<String>) -> Unit) {
    Column {
        if (field.choices.isEmpty() && field.type == "checkbox") {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(values.firstOrNull() == "on", { onValues(if (it) listOf("on") else emptyList()) }, enabled = enabled)
                Text(field.label)
            }
        } else if (field.choices.isEmpty()) {
            OutlinedTextField(values.firstOrNull().orEmpty(), { onValues(listOf(it)) }, Modifier.fillMaxWidth(), enabled = enabled,
                label = { Text(field.label) }, isError = field.errors.isNotEmpty())
        } else {
            Text(field.label)
            val multiple = field.type.contains("multiple")
            field.choices.forEach { choice ->
                FilterChip(choice.value in values, {
                    onValues(if (!multiple) listOf(choice.value) else if (choice.value in values) values - choice.value else values + choice.value)
                }, { Text(choice.label) }, enabled = enabled)
            }
        }
        field.errors.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** The legs of [json], each with the route it runs on among [routeIds] (all of them when none are given). */
fun resolveRouteLegs(json: String, routeIds: List<String>): List<ResolvedRouteLeg> = json.parseRouteLegs().legs.mapNotNull { leg ->
    val routeId = leg["route_id"]?.toString()
    if (routeIds.isNotEmpty() && routeId !in routeIds) return@mapNotNull null
    fun order(key: String) = (leg[key] as? Number)?.toInt() ?: leg[key]?.toString()?.toIntOrNull() ?: 0
    ResolvedRouteLeg(
        (leg["id"] ?: routeId ?: return@mapNotNull null).toString(), order("from_order"), leg["from_name"]?.toString().orEmpty(),
        order("to_order"), leg["to_name"]?.toString().orEmpty(),
    )
}

/** The row's summary: how many legs it has, over which stops, or [defaultLabel] when it has none. */
fun describeRouteLegs(values: Map<String, List<String>>, prefix: String, stops: List<String>, defaultLabel: String): String {
    val legs = values["$prefix-route_legs"]?.firstOrNull().orEmpty().parseRouteLegs().legs
    if (legs.isEmpty()) return defaultLabel
    return "Úseků: ${legs.size}" + if (stops.isEmpty()) "" else " · ${stops.joinToString(" – ")}"
}

/** The row's route choice: its summary, then a check for each route, the chosen ones as legs JSON. */
@Composable
fun RouteLegsPicker(summary: String, selectedRouteIds: List<String>, routes: List<String>, enabled: Boolean, onChange: (String) -> Unit) {
    Column {
        Text(summary)
        routes.forEach { route ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(route in selectedRouteIds, { on ->
                    val ids = if (on) selectedRouteIds + route else selectedRouteIds - route
                    onChange(Gson().toJson(ids.map { mapOf("route_id" to it) }))
                }, enabled = enabled)
                Text(route)
            }
        }
    }
}

private val stopKey = Regex("^(.+-\\d+)-([A-Za-z_]+)$")

/** The row's stop rows, each by its own prefix: its fields by their short names. */
fun collectStopRows(prefix: String, values: Map<String, List<String>>): List<Map<String, List<String>>> =
    values.entries.mapNotNull { (key, value) -> stopKey.find(key)?.takeIf { key.startsWith("$prefix-") && it.groupValues[1] != prefix }?.let { Triple(it.groupValues[1], it.groupValues[2], value) } }
        .groupBy({ it.first }, { it.second to it.third }).values.map { it.toMap() }

/** A slot without a row of its own: the group's empty row under the slot's prefix. */
fun emptyRow(template: CreationFormRowDto, slotPrefix: String): CreationFormRowDto = template.copy(
    prefix = slotPrefix, fields = template.fields.map { it.copy(name = it.name.replace(template.prefix, slotPrefix)) },
)

/** One stop slot a leg in each of the row's groups: the slot count and each slot's location. */
fun fillRouteStops(
    row: CreationFormRowDto, routeIds: List<String>, values: MutableState<Map<String, List<String>>>, form: MutableState<RouteLegsForm>,
    message: MutableState<String>,
) {
    val legs = resolveRouteLegs(values.value["${row.prefix}-route_legs"]?.firstOrNull().orEmpty(), routeIds)
    var next = values.value
    row.groups.forEach { group ->
        val count = legs.size.coerceAtMost(group.maxRows)
        next = next + ("${group.prefix}-TOTAL_FORMS" to listOf(count.toString()))
        legs.take(count).forEachIndexed { index, leg -> next = next + ("${group.prefix}-$index-location" to listOf(leg.id)) }
    }
    values.value = next
    form.value = RouteLegsForm(legs)
    message.value = if (legs.isEmpty()) "Trasa zatím nemá žádné úseky." else "Zastávky byly doplněny (${legs.size})."
}
