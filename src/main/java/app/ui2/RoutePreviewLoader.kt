/*
 * Requests a route preview for the current creation draft and stores the result in the store's
 * state, together with a copy of the values it was built from.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationRoutePreviewRequest

internal class RoutePreviewLoader(
    private val viewModel: CreationStore2
) {
    suspend fun load() {
        val state = viewModel.state.value
        val form = state.form
        // Fails before any network call unless access is granted, an editable form exists and the
        // dataset matches.
        if (state.denied || form == null || !form.canEdit || !state.matchesDataset) {
            throw IllegalArgumentException("Nejprve ověřte oprávnění a aktuální železniční podklady.")
        }
        // Clearing first means that a failed request leaves no stale preview on screen.
        viewModel.updateState { it.copy(
            preview = null,
            previewValues = null
        ) }
        val result = viewModel.remote.previewRoute(
            sessionId = state.bundleId,
            draftId = state.nodeId,
            request = CreationRoutePreviewRequest(
                values = state.values.deepCopy(),
                revision = state.revision
            )
        )
        // Copies the values from the state captured before the call. If values are edited during
        // the request, previewValues then differs from the current values.
        viewModel.updateState { it.copy(
            preview = result,
            previewValues = state.values.deepCopy()
        ) }
    }
}
