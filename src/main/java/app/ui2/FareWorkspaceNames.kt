package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

// The fare workspace's members under the names the handlers (PrefillCallback) call them by.

/** The loaded workspace data ([FareWorkspace.data]). */
val FareWorkspace.data: JsonObject get() = data()

/** A text value put at [path] of the body ([FareWorkspace.updateString]). */
fun FareWorkspace.commitValue(value: String, path: List<String>) = updateString(value, path)

/** A text value of the category or service being added ([FareWorkspace.updatePendingUi]). */
fun FareWorkspace.commitPending(value: String, path: List<String>) = updatePendingUi(value, path)

/** The review before publication ([FareWorkspace.setReview]). */
fun FareWorkspace.setReviewState(value: JsonObject?) = setReview(value)

/** The draft check, the saved draft's answer ([FareWorkspace.setSaveResult]). */
fun FareWorkspace.setDraftCheck(value: JsonObject?) = setSaveResult(value)

/** Whether publication overwrites manual prices ([FareWorkspace.overwriteManualState]). */
val FareWorkspace.overwriteManual: MutableState<Boolean> get() = overwriteManualState

/** The trial purchase's state ([FareWorkspace.trialUiState]). */
val FareWorkspace.trialUi: MutableState<JsonObject> get() = trialUiState

/** The trial purchase's occurrence ([FareWorkspace.trialOccurrenceIdState]). */
val FareWorkspace.trialOccurrenceId: MutableState<Long?> get() = trialOccurrenceIdState

fun FareWorkspace.getTrialOccurrenceId(): Long? = trialOccurrenceId()

/**
 * Each category's price rule made explicit before the prefill changes: a category without one takes
 * the rule it is shown with (CategoryPricingFields): "free" when listed free, else "custom".
 */
fun FareWorkspace.syncCategoryPricing() {
    val pricing = JsonHelper.objectAt(rules(), "category_pricing").deepCopy()
    val free = JsonHelper.stringsAt(rules(), "free_category_ids")
    categoryIds().filter { JsonHelper.stringAt(pricing, it, "").isBlank() }.forEach {
        pricing.addProperty(it, if (it in free) "free" else "custom")
    }
    update(listOf("rules", "category_pricing"), pricing)
}
