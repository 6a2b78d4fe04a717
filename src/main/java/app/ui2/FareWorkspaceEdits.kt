package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The fare body being edited (the same as [FareWorkspace.body]). */
fun FareWorkspace.getBody(): JsonObject = body()

/** The loaded workspace data (the same as [FareWorkspace.data]). */
fun FareWorkspace.getData(): JsonObject = data()

/** Puts [value] at [path] of the body, through [FareWorkspace.update]; null is stored as JSON null, as Gson's add does. */
fun FareWorkspace.commit(path: List<String>, value: JsonElement?) = update(path, value ?: com.google.gson.JsonNull.INSTANCE)

/** The body's rules (the same as [FareWorkspace.rules]). */
fun FareWorkspace.getRules(): JsonObject = rules()

/**
 * Sets [value] at [path] inside each body service whose service_id is [serviceId] and commits the
 * services list; the other services stay as they are (FieldUpdater3).
 */
fun replaceServiceEntries(workspace: FareWorkspace, serviceId: String, path: List<String>, value: JsonElement) {
    val services = JsonArray()
    for (service in JsonHelper.objectsAt(workspace.body(), "services")) {
        val copy = service.deepCopy()
        if (JsonHelper.stringAt(copy, "service_id", "") == serviceId) JsonHelper.setAtPath(copy, path, value)
        services.add(copy)
    }
    workspace.update(listOf("services"), services)
}

/** Replaces the body's price components (rules.price_components) with copies of [components]. */
fun FareWorkspace.applyRulesAndPrices(components: Iterable<JsonObject>) {
    val array = JsonArray()
    components.forEach { array.add(it.deepCopy()) }
    update(listOf("rules", "price_components"), array)
}

/**
 * Switches the mileage tariff to [source] (for example "society_default") with revision
 * [revisionId]. When the rules hold direction overrides, which the switch removes, the change is
 * only put into [pending] as (source, revision id) for the user to confirm first.
 */
@Suppress("UNCHECKED_CAST")
fun FareWorkspace.updateRuleOrSave(pending: MutableState<*>, revisionId: String, source: String) {
    if (JsonHelper.objectAt(rules(), "direction_rules").size() > 0) {
        (pending as MutableState<Any?>).value = source to revisionId
        return
    }
    applyMileage(revisionId, source)
}

