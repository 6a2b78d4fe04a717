/*
 * Applies the editor's previewed change on the backend, then refreshes the state: it checks the
 * preview, sends the apply call, stores the result, and fetches a fresh preview for the same draft
 * and node.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

/** Odeslání potvrzeného náhledu editoru a obnovení nového stavu z backendu. */
internal class EditorApplyAction(
    private val viewModel: CreationViewModel2,
    private val allowApply: Boolean,
) {
    suspend operator fun invoke() {
        val state = viewModel.state.value
        val draft = requireNotNull(state.draft)
        val preview = requireNotNull(state.eventPreview)
        // Throws with this message before any remote call unless both the caller and the preview
        // allow applying.
        require(allowApply && preview.canApply) {
            "Nejprve zkontrolujte změny a vyřešte případné konflikty."
        }

        val applied = viewModel.remote.applyEvent(
            draft.id,
            preview.nodeId,
            CreationEditorApplyRequest(
                revision = preview.bundleRevision,
                fingerprint = preview.fingerprint,
            ),
        )
        viewModel.updateState { it.copy(eventResult = applied) }
        val refreshedPreview = viewModel.remote.eventPreview(draft.id, preview.nodeId)
        viewModel.updateState { it.copy(eventPreview = refreshedPreview) }
    }
}
