/*
 * Saves the fare workspace's draft through the supplied save call, then applies the returned state
 * to the wizard. It then posts a Czech status message chosen by inWizard and calls onSuccess.
 * SaveDraftCoroutine runs the same steps as a suspend function over a CoroutineScope.
 */
package app.ui2

import com.google.gson.JsonObject

internal suspend fun saveDraftCoroutine(
    viewModel: FareWorkspace,
    inWizard: Boolean,
    save: suspend (JsonObject) -> Any?,
    onSuccess: (() -> Unit)?
) {
    val draft = viewModel.buildRequest("save_draft")
    // A non-null result that is not a JsonObject throws here. In that case, like a throwing save,
    // no state is applied, no message is set and onSuccess is not called.
    val state = save(draft) as JsonObject?
    AiSettingsScreens.applyWizardState(viewModel, inWizard, state, false)
    val message = if (inWizard) {
        "Rozepsaný ceník je připravený v průvodci. Celý koncept uloží tlačítko Uložit."
    } else {
        "Rozpracované změny jsou uložené. Platné prodejní ceny zůstaly zachované."
    }
    viewModel.statusMessageState.value = message
    // onSuccess runs only after the status message has been set.
    onSuccess?.invoke()
}

/** The draft save as a submit job: (save call, workspace, in wizard, on success, continuation) as the callers pass them. */
class SaveDraftCoroutine(
    private val save: Function2<*, *, *>,
    private val workspace: FareWorkspace,
    private val inWizard: Boolean,
    private val onSuccess: Function0<*>?,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        saveDraftCoroutine(workspace, inWizard, save as suspend (JsonObject) -> Any?, onSuccess?.let { done -> { done(); Unit } })
}
