package app.ui2

import androidx.compose.runtime.State
import com.google.gson.JsonObject

/**
 * kind 0 stores a manual pricing body with intent "apply"; any other kind stores an auto-accept
 * body under pending scopes. p1 is the body and p2 the event id.
 */
private class PricingBufferUpdater(
    private val kind: Int,
    private val holder: WizardPricingBuffer,
    private val dtoHolder: Map<Long, String>,
    private val extraHolder: State<String?>,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val body = p1 as JsonObject
                val eventId = p2 as Long?
                val root = FareComposables.parseWizardPricing(holder.first)
                    ?: throw IllegalArgumentException("Nejprve načtěte podklady ceníku.")
                val formKey = FareComposables.requireFormKey(dtoHolder, eventId)
                // All edits go to deep copies so the parsed root and its nested objects stay
                // untouched until updateStateValue publishes the new string.
                val copy = root.deepCopy()
                (if (formKey.isNullOrBlank()) copy else AiSettingsScreens.getJsonObject(copy, "occurrence_pricing").deepCopy().let { scopes ->
                    val occurrence = AiSettingsScreens.getJsonObject(scopes, formKey).deepCopy()
                    // Re-adding the copied occurrence and scopes is required because deepCopy
                    // detaches them; edits to the copies alone would not reach copy.
                    scopes.add(formKey, occurrence)
                    copy.add("occurrence_pricing", scopes)
                    occurrence
                }).apply { add("body", body.deepCopy()); addProperty("intent", "apply"); remove("review_token") }
                FareComposables.updateStateValue(holder, extraHolder, copy.toString())
            }
            else -> {
                val autoAcceptBody = p1 as JsonObject
                val eventId = p2 as Long?
                val root = FareComposables.parseWizardPricing(holder.first)
                    ?: throw IllegalArgumentException("Nejprve načtěte podklady ceníku.")
                val formKey = FareComposables.requireFormKey(dtoHolder, eventId)
                val copy = root.deepCopy()
                val pending = AiSettingsScreens.getJsonObject(copy, "pending").deepCopy()
                val scopes = AiSettingsScreens.getJsonObject(pending, "scopes").deepCopy()
                // A blank or null form key falls back to the "event" scope, so event-wide and
                // per-occurrence auto-accept bodies never share a key.
                scopes.apply { add(formKey?.takeIf { !it.isBlank() } ?: "event", autoAcceptBody.deepCopy()) }
                    .also { pending.add("scopes", it); copy.add("pending", pending) }
                val target = if (formKey.isNullOrBlank()) copy
                else AiSettingsScreens.getJsonObject(AiSettingsScreens.getJsonObject(copy, "occurrence_pricing"), formKey)
                // This object is looked up in the copy, so the token removal lands in the
                // serialized result.
                target.remove("review_token")
                FareComposables.updateStateValue(holder, extraHolder, copy.toString())
            }
        }
    }
}

/**
 * The wizard pricing workspace's body listener (kind 0): an edited body (with the occurrence it
 * prices, null for the whole event) goes into the pricing held in [holder] for [formKeys]' scope, to
 * be reviewed again; the new pricing is shown through [pricing].
 */
internal fun wizardPricingBodyListener(holder: WizardPricingBuffer, formKeys: Map<Long, String>, pricing: State<String?>): (Any?, Any?) -> Unit =
    PricingBufferUpdater(0, holder, formKeys, pricing)

/**
 * The wizard pricing workspace's pending listener (kind 1): the workspace's pending items (its new add-on's and new
 * category's fields, with the occurrence they belong to, null for the whole event) go into the held pricing's pending
 * scopes in [holder], to be reviewed again; the new pricing is shown through [pricing].
 */
internal fun wizardPricingPendingListener(holder: WizardPricingBuffer, formKeys: Map<Long, String>, pricing: State<String?>): (Any?, Any?) -> Unit =
    PricingBufferUpdater(1, holder, formKeys, pricing)
