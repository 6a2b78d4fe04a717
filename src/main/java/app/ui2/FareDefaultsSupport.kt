package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Checks or unchecks one future event's price list among the targets of the default tariff
 * (FareDefaultsPanelLambda), by its event/occurrence key.
 */
internal fun MileageTariffSelector.toggleCandidate(row: JsonObject) {
    val key = MileageTariffSelector.eventOccurrenceKey(row)
    val keys = candidateKeysState.value
    candidateKeysState.value = if (key in keys) keys - key else keys + key
}

/** True only for the JSON boolean true. */
fun JsonElement.isTrue(): Boolean = this is JsonPrimitive && isBoolean && asBoolean

/**
 * An occurrence's label object as one line: its "title" (else "label"), else its other plain
 * values joined by " · ".
 */
fun JsonObject.formatRowTitle(): String {
    fun text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
    return text("title") ?: text("label")
        ?: entrySet().mapNotNull { (_, value) -> value.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } }.joinToString(" · ")
}
