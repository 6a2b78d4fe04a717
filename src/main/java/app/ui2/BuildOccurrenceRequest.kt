/*
 * Turns one wizard pricing request into the JSON object the wizard gets back; wizardPricingPost
 * wraps it as a suspend function. A publish action parses the pricing text held in requestSource,
 * checks that it carries a review token, writes it back through actionState and merges it into a
 * copy of the occurrence's last workspace. Any other action strips control fields from a copy of
 * the request and hands it to requestWizardPricing.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application

private class BuildOccurrenceRequest(
    private val requestSource: TextPair,
    private val occurrencePricing: Map<String, JsonObject>,
    private val trialFormKeys: Map<Long, String>,
    private val actionState: v0.V_2<String?>,
    private val application: M131Application,
    private val revisionId: String,
    private val occurrenceKey: String,
    private val errorState: v0.V_2<String?>
) : suspend (JsonObject) -> JsonObject {
    override suspend fun invoke(request: JsonObject): JsonObject {
        // The form key comes from the request's occurrence_id and may be null or blank; both
        // branches below handle that case.
        val formKey =
            requireFormKey(
                trialFormKeys,
                request.getLongOrNull("occurrence_id")
            )
        val action = AiSettingsScreens.stringOrDefault(request, "action", "")
        // Only "publish" takes the first branch; every other value, including the empty default,
        // is priced again.
        return when (action) {
            "publish" -> {
                // requireNotNull throws if the held text can't be parsed, so nothing is published.
                val parsed = requireNotNull(parseWizardPricing(requestSource.first))
                // Pricing of a single occurrence lives under its form key; without one the whole object is used.
                val preview = if (!formKey.isNullOrBlank()) {
                    AiSettingsScreens.jsonObject(AiSettingsScreens.jsonObject(parsed, "occurrence_pricing"), formKey)
                } else {
                    parsed
                }
                // Publishing is refused until the preview has a non-blank review_token; the
                // message asks the user to check the current server pricing first.
                require(AiSettingsScreens.stringOrDefault(preview, "review_token", "").isNotBlank()) { "Nejprve zkontrolujte aktuální ceník na serveru." }
                // Without a form key, preview is parsed itself, so the stored text and the copies
                // below also carry intent "apply".
                preview.addProperty("intent", "apply")
                updateStateValue(requestSource, actionState, parsed.toString())
                // A null key looks up the entry under the empty string, and a missing entry
                // throws. deepCopy keeps the shared map's workspace unchanged.
                val base =
                    requireNotNull(occurrencePricing[formKey.orEmpty()]).deepCopy()
                // The body and the pricing are deep-copied so the returned object shares no JSON
                // nodes with preview or parsed.
                base.add("body", AiSettingsScreens.jsonObject(preview, "body").deepCopy())
                base.add("wizard_pricing", parsed.deepCopy())
                base.addProperty("wizard_pricing_raw", parsed.toString())
                base
            }

            else -> {
                // Control fields are removed from a copy so the caller's request stays untouched
                // and only the plain values are sent on.
                val copy = request.deepCopy()
                removeProperties(
                    copy,
                    "action",
                    "body",
                    "occurrence_id",
                    "revision_id",
                    "expected_edit_version",
                    "review_token",
                    "trial_occurrence_id"
                )
                // A trial occurrence id is mapped to its form key as well; trial_form_key is added
                // only when such an id is present.
                val trialKey =
                    request.getLongOrNull("trial_occurrence_id")?.let { trialId ->
                        requireFormKey(trialFormKeys, trialId)
                    }
                if (trialKey != null) {
                    copy.addProperty("trial_form_key", trialKey)
                }
                // "save_draft" is sent as "context", and every other action is passed on
                // unchanged; the result is returned as it comes.
                requestWizardPricing(
                    application = application,
                    revisionId = revisionId,
                    occurrenceKey = occurrenceKey,
                    requestSource = requestSource,
                    errorState = errorState,
                    occurrencePricing = occurrencePricing,
                    actionState = actionState,
                    trialFormKeys = trialFormKeys,
                    action = if (action == "save_draft") "context" else action,
                    formKey = formKey,
                    request = copy
                )
            }
        }
    }
}

/**
 * The wizard pricing workspace's post (the fare workspace in its wizard mode, WizardPricingStep):
 * [organizationId]'s pricing over the wizard's [formValues] (JSON), the pricing held in
 * [requestSource] and shown through [actionState], the scopes' last workspaces [occurrencePricing],
 * the terms' form keys by occurrence id [formKeys]; a failure's message goes to [errorState].
 */
internal fun wizardPricingPost(
    requestSource: TextPair, occurrencePricing: Map<String, JsonObject>, formKeys: Map<Long, String>, actionState: v0.V_2<String?>,
    application: M131Application, organizationId: String, formValues: String, errorState: v0.V_2<String?>,
): suspend (JsonObject) -> JsonObject =
    BuildOccurrenceRequest(requestSource, occurrencePricing, formKeys, actionState, application, organizationId, formValues, errorState)
