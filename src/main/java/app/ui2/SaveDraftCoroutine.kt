package app.ui2

internal suspend fun saveDraftCoroutine(
    viewModel: FareWorkspace,
    inWizard: Boolean,
    save: suspend (X4.i) -> Any?,
    onSuccess: (() -> Unit)?
) {
    // The request is built with the "save_draft" action, so this path stores a draft rather than
    // publishing prices.
    val draft = viewModel.buildRequest("save_draft")
    val state = save(draft) as X4.i?
    applyWizardState(viewModel, inWizard, state, false)
    val message = if (inWizard) {
        "Rozepsaný ceník je připravený v průvodci. Celý koncept uloží tlačítko Uložit."
    } else {
        "Rozpracované změny jsou uložené. Platné prodejní ceny zůstaly zachované."
    }
    viewModel.errorMessage.value = message
    // Called only after state and message are set, and skipped entirely if save throws.
    onSuccess?.invoke()
}
