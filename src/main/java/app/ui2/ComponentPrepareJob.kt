/*
 * Builds a request for one action, merges in the assistant snapshot and sends it to a preview
 * call. The result goes into the wizard state, and the workspace's dirty, review, save-result,
 * pending-UI and status fields are then updated. ComponentPrepareJob runs this as a suspend
 * function of a CoroutineScope and casts its stored previewFn on each invoke.
 */
package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

suspend fun FareWorkspace.componentPrepareJob(
    action: String,
    previewFn: suspend (JsonObject) -> JsonObject,
    refreshAi: Boolean,
    assistantOutputSnapshot: JsonObject
) {
    val out = this
    // Each snapshot key is deep-copied in, replacing any key of the same name from buildRequest,
    // so later edits to the request don't reach the snapshot's elements.
    val payload = buildRequest(action).also { request ->
        assistantOutputSnapshot.entrySet().forEach { (k: String, v: JsonElement) ->
            request.add(k, v.deepCopy())
        }
    }
    val analysis =  previewFn(payload);
    AiSettingsScreens.applyWizardState(out, refreshAi, analysis, false)
    // "prepare_components" always marks the workspace dirty and clears review and save result.
    // Other actions do so only when prepared_only is a primitive that reads as true; if it is
    // missing or not a primitive, these fields stay unchanged.
    if (action == "prepare_components") {
        out.setDirty(true)
        out.setReview(null)
        out.setSaveResult(null)
    } else {
        val preparedOnly = analysis.get("prepared_only") as? JsonPrimitive
        if (preparedOnly != null && preparedOnly.asBoolean) {
            out.setDirty(true)
            out.setReview(null)
            out.setSaveResult(null)
        }
    }
    // Skipped when refreshAi is true; otherwise it assigns a copy of pendingUi() without the
    // "category" or "service" key, according to the action.
    if (!refreshAi && action in setOf("create_category", "create_service")) {
        out.pendingUiState.value = out.pendingUi().deepCopy().also {
            it.remove(if (action == "create_category") "category" else "service")
        }.deepCopy()
    }
    // Set whatever the action, once the preview call has returned without throwing.
    out.statusMessageState.value =
        "Polo\u017eka i rozepsan\u00fd koncept jsou ulo\u017een\u00e9. Ceny zat\u00edm nebyly publikov\u00e1ny."
}

/** The preparation as a submit job: (workspace, action, preview call, refresh, assistant output, continuation) as the callers pass them. */
class ComponentPrepareJob(
    private val workspace: FareWorkspace,
    private val action: String,
    private val previewFn: Function2<*, *, *>,
    private val refreshAi: Boolean,
    private val assistantOutputSnapshot: JsonObject,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        workspace.componentPrepareJob(action, previewFn as suspend (JsonObject) -> JsonObject, refreshAi, assistantOutputSnapshot)
}
