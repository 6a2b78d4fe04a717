package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The fare body being edited (the same as [FareWorkspace.body]). */
fun FareWorkspace.getBody(): JsonObject = body()

/** The loaded workspace data (the same as [FareWorkspace.data]). */
fun FareWorkspace.getData(): JsonObject = data()

/** Puts [value] at [path] of the body, through [FareWorkspace.update]. */
fun FareWorkspace.commit(path: List<String>, value: JsonElement) = update(path, value)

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

/**
 * Sets the rounding under [path] to [mode]; "inherit" clears the rounding node, so the
 * per-category rules apply again.
 */
fun FareWorkspace.setRoundingMode(path: List<String>, mode: String) {
    if (mode == "inherit") {
        update(path, com.google.gson.JsonNull.INSTANCE)
    } else {
        update(path + "mode", com.google.gson.JsonPrimitive(mode))
    }
}
