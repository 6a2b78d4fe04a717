package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The wizard's pricing JSON held as text (its first string), under the name PricingBufferUpdater reads it by. */
typealias WizardPricingBuffer = TextPair

/** The held wizard pricing text as a JSON object; null while nothing (or no object) is held. */
fun parseWizardPricing(text: String?): JsonObject? =
    text?.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }

/** The form key of the occurrence [occurrenceId] in [formKeys]; null for the whole event (no occurrence). */
fun requireFormKey(formKeys: Map<*, *>, occurrenceId: Long?): String? =
    if (occurrenceId == null) null else requireNotNull(formKeys[occurrenceId]?.toString()) { "Neznámý termín $occurrenceId." }

/** Publishes the new pricing text: held in [buffer] and shown through [state]. */
@Suppress("UNCHECKED_CAST")
fun updateStateValue(buffer: TextPair, state: State<*>, value: String) {
    buffer.first = value
    (state as MutableState<Any?>).value = value
}
