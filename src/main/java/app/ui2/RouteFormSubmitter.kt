/*
 * Checks the current state, sends the form values and revision to the remote, and folds the
 * response back into state through RouteFormStateBuilder.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationRouteFormRequest

/** Saves the route form as a draft or submits it as completed. */
suspend fun CreationStore2.submitRouteForm(complete: Boolean, withPreview: Boolean) {
    val s = state.value
    val form = s.form
    require(!s.denied && form?.canEdit == true) { "Server nepovolil úpravy trasy." }
    // Drafts skip this check; completing needs withPreview plus a current preview that matches the
    // dataset.
    require(!complete || (withPreview && s.isPreviewCurrent && s.matchesDataset)) {
        "Nejprve spočítejte aktuální náhled a potvrďte dokončení."
    }
    val response = remote.saveRouteForm(
        s.bundleId,
        s.nodeId,
        CreationRouteFormRequest(
            action = if (complete) "complete" else "save_draft",
            values = s.values.deepCopy(),
            revision = s.revision,
            confirmed = withPreview,
        ),
    )
    // A completed response without a non-blank targetRouteId fails here, before state is updated.
    require(!response.completed || !response.targetRouteId.isNullOrBlank()) {
        "Server neposkytl identifikaci dokončené trasy."
    }
    updateState { RouteFormStateBuilder(response, 1).invoke(it) as CreationRouteState }
}
