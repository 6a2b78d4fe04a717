/*
 * Submits the loaded event form for one server-offered action and folds the server's reply back
 * into the view model state. The action must be listed in the current form, and an action needing
 * confirmation is rejected unless confirmed is true. A completed form clears the values, baseline
 * and files and sets a notice, while an incomplete one is mapped through EventFormMapper.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEventFormRequest

private suspend fun CreationFormViewModel.submitEventForm(
    verifyAgainstExistingEvent: Boolean,
    actionId: String,
) {
    val state = state.value
    val loadedForm = state.form
    // This also throws when no form is loaded, because a null form yields no action.
    val submittedAction = loadedForm?.actions?.firstOrNull { it.id == actionId }
        ?: throw IllegalArgumentException("Tuto operaci server nenabízí.")
    if (submittedAction.confirmation && !verifyAgainstExistingEvent) {
        throw IllegalArgumentException("Nejprve potvrďte dokončení akce.")
    }
    val response = remote.saveEventForm(
        sessionId = state.bundleId,
        draftId = state.nodeId,
        request = CreationEventFormRequest(
            action = actionId,
            values = @Suppress("UNCHECKED_CAST") (state.values as Map<String, List<String>>),
            revision = state.revision,
            confirmed = verifyAgainstExistingEvent,
            files = @Suppress("UNCHECKED_CAST") (state.files as Map<String, cz.valrator.kontrola.data.CreationUpload>),
        ),
    )
    val form = response.form
    if (form.completed) {
        val eventId = form.eventId
        // A completed form without an event id is an error and leaves the state unchanged.
        if (eventId.isNullOrBlank()) {
            throw IllegalArgumentException("Server neposkytl identifikaci dokončené akce.")
        }
        updateState { it.copy(
            form = form,
            values = emptyMap(),
            baseline = emptyMap(),
            files = emptyMap(),
            error = null,
            notice = "Akce byla uložena podle zvoleného způsobu dokončení.",
        ) }
    } else {
        // A save counts as successful only if the form reports saved and the status is within
        // 200..299, so 201 passes and 409 does not.
        val successfulSave = form.saved && response.status in 200..299
        updateState { EventFormMapper(form, successfulSave, response, 0)(it) as CreationEventFormState }
    }
}

/** The form action as a block for [CreationFormViewModel.executeWithLoading]; a trailing continuation argument is not used. */
fun SubmitEventFormAction(viewModel: CreationFormViewModel, confirmed: Boolean, actionId: String, continuation: Any? = null): suspend () -> Unit =
    { viewModel.submitEventForm(confirmed, actionId) }
