/*
 * Passes a single value from a fare-workspace form control to the workspace, with kind choosing
 * one of fourteen handlers or a fallback. Kinds 0 and 1 mark a JSON object as using the society
 * default mileage. Kinds 2 to 5, 11 and 12 commit a string under a rules path, and kinds 6 to 10
 * go through commitPending under category or service. Kind 13 and the fallback change review
 * inputs and then clear the review state and the draft check.
 */
package app.ui2

import com.google.gson.JsonObject

internal class PrefillCallback(
    private val viewModel: FareWorkspace,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val objectValue = value as JsonObject
                objectValue.put("mileage_source", "society_default")
                // A missing default revision id is written as an empty string.
                objectValue.put("mileage_revision_id", viewModel.data.getStringOrDefault("default_mileage_revision_id", ""))
            }
            1 -> {
                val objectValue = value as JsonObject
                objectValue.put("mileage_source", "society_default")
                objectValue.put("mileage_revision_id", viewModel.data.getStringOrDefault("default_mileage_revision_id", ""))
            }
            2 -> viewModel.commitValue(value as String, listOf("rules", "journey_price_mode"))
            3 -> viewModel.commitValue(value as String, listOf("rules", "return_pricing"))
            4 -> viewModel.commitValue(value as String, listOf("rules", "default_product"))
            5 -> viewModel.commitValue(value as String, listOf("rules", "return_mode"))
            6 -> viewModel.commitPending(value as String, listOf("category", "name"))
            7 -> viewModel.commitPending(value as String, listOf("category", "description"))
            8 -> viewModel.commitPending(value as String, listOf("category", "typeId"))
            9 -> viewModel.commitPending(value as String, listOf("service", "name"))
            10 -> viewModel.commitPending(value as String, listOf("service", "uses"))
            // Pricing is synced before prefill is committed; any method other than fixed also
            // forces journey_price_mode to per_direction.
            11 -> {
                val method = value as String
                viewModel.syncCategoryPricing()
                viewModel.commitValue(method, listOf("rules", "prefill"))
                if (method != "fixed") viewModel.commitValue("per_direction", listOf("rules", "journey_price_mode"))
            }
            12 -> viewModel.commitValue(value as String, listOf("rules", "journey_price_mode"))
            13 -> {
                viewModel.overwriteManual.value = value as Boolean
                viewModel.setReviewState(null)
                viewModel.setDraftCheck(null)
            }
            else -> {
                val newOccurrenceId = (value as String).toLongOrNull()
                // A non-numeric value gives a null id. Trial UI is reset only when the id changes,
                // for example from 42 to 43, so this check must run before the new id is stored.
                if (newOccurrenceId != viewModel.getTrialOccurrenceId()) viewModel.trialUi.value = JsonObject()
                viewModel.trialOccurrenceId.value = newOccurrenceId
                viewModel.setReviewState(null)
                viewModel.setDraftCheck(null)
            }
        }
    }
}
