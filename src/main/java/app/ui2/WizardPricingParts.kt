package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cz.valrator.kontrola.M131Application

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

/**
 * Asks the wizard's pricing workspace (`POST organizations/{o}/event-wizard/pricing/` of the
 * organisation [revisionId]) for [action] on [request], with the wizard's form values ([occurrenceKey],
 * JSON: its terms, title) as `values`, the held pricing of [requestSource] as `pricing` and [formKey] as
 * `form_key`. The answer is the pricing workspace of that scope: kept in [occurrencePricing] under
 * its form key ("" for the whole event), the base the publication stages; for an occurrence it
 * stands under occurrence_pricing/[formKey] of the held pricing, else it becomes the held pricing;
 * that is held in [requestSource], shown through [actionState], and the answer returned. A
 * failure's message goes to [errorState] and the failure is thrown on. [trialFormKeys] is taken and unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun requestWizardPricing(
    application: M131Application, revisionId: String, occurrenceKey: String, requestSource: TextPair,
    errorState: State<*>, occurrencePricing: Map<*, *>, actionState: State<*>, trialFormKeys: Map<*, *>,
    action: String, formKey: String?, request: JsonObject,
): JsonObject {
    val error = errorState as MutableState<Any?>
    error.value = null
    val body = request.deepCopy().apply {
        addProperty("action", action)
        addProperty("form_key", formKey)
        parseWizardPricing(occurrenceKey)?.let { add("values", it) }
        parseWizardPricing(requestSource.first)?.let { add("pricing", it) }
    }
    val answer = try {
        application.repository.fareWorkshop.wizardPricing(revisionId, body)
    } catch (e: Exception) {
        error.value = e.extractErrorMessage("Ceník se nepodařilo spočítat.", null)
        throw e
    }
    (occurrencePricing as? MutableMap<String, JsonObject>)?.put(formKey.orEmpty(), answer.deepCopy())
    val pricing = if (formKey.isNullOrBlank()) answer else (parseWizardPricing(requestSource.first) ?: JsonObject()).apply {
        val scopes = AiSettingsScreens.getJsonObject(this, "occurrence_pricing").deepCopy()
        scopes.add(formKey, answer)
        add("occurrence_pricing", scopes)
    }
    updateStateValue(requestSource, actionState, pricing.toString())
    return answer
}

/**
 * The held wizard pricing as the state the pricing calls write ([updateStateValue]): its text is
 * [buffer]'s, a new text goes to [onPricing] (the wizard's pricing state).
 */
class HeldWizardPricing(private val buffer: TextPair, private val onPricing: (String?) -> Unit) : v0.V_2<String?> {
    override var value: String?
        get() = buffer.first
        set(value) = onPricing(value)

    override fun component1(): String? = value

    override fun component2(): (String?) -> Unit = { value = it }
}

/** The type of the local that the pricing call's continuation RetryContinuation2 keeps (its controller field); no member of it is called. */
class RouteController
