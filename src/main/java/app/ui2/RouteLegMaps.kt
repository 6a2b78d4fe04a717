package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The legs of a form's "route_legs" JSON text, each leg as its JSON object's fields. */
class RouteLegMaps(val legs: List<Map<String, Any?>>)

/** Parses the JSON array of legs; blank or malformed text gives no legs. */
fun parseRouteMaps(json: String): RouteLegMaps {
    val type = object : TypeToken<List<Map<String, Any?>>>() {}.type
    val legs = runCatching { Gson().fromJson<List<Map<String, Any?>?>>(json, type) }.getOrNull()
    return RouteLegMaps(legs.orEmpty().filterNotNull())
}

/**
 * The chosen route ids that occur more than once, one group per id: each group is a repeated
 * route that the user must acknowledge.
 */
fun groupRouteChoices(chosenRouteIds: List<String>, routes: List<*>): List<List<String>> =
    chosenRouteIds.groupBy { it }.values.filter { it.size > 1 }

/** The route ids the user acknowledged for the row [id]: the comma-separated "wizard_route_repeat_ack" field. */
fun resolveRouteRepeatAck(fields: Map<String, List<String>>, id: String, routes: List<*>, provider: String): List<String> =
    fields["$id-wizard_route_repeat_ack"]?.firstOrNull().orEmpty()
        .split(',').map { it.trim() }.filter { it.isNotEmpty() }

/** Whether an acknowledgement covers the current choice: the same route ids in the same order. */
fun isSameSelection(acknowledged: List<String>, chosen: List<String>): Boolean = acknowledged == chosen

/**
 * Puts an edited layout document into its state. The other two states (selection, history or
 * view) are left as they are.
 */
@Suppress("UNCHECKED_CAST")
fun updateSelection(document: MutableState<*>, selection: MutableState<*>, history: MutableState<*>, value: Any?) {
    (document as MutableState<Any?>).value = value
}

/**
 * Whether a ticket template still fits the workspace: a template bound to an event or a ride fits
 * only that event or ride; an unbound one fits any.
 */
fun PreviewMapper.matches(template: cz.valrator.kontrola.data.TicketWorkshopTemplateDto, eventId: Any?, rideId: Long?): Boolean =
    (template.forEventId == null || template.forEventId == eventId?.toString()) &&
        (template.forRideId == null || template.forRideId == rideId)
