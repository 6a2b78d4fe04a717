/*
 * Submits the reviewed fundraising preview to the remote service after checking it may be applied,
 * then replaces the preview with the returned receipt.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

internal class ApplyFundraisingAction(
    private val state: CreationStore,
    private val fundraisingConfirmation: Boolean
) {
    suspend operator fun invoke() {
        val current = state.state.value
        val review = requireNotNull(current.preview)
        // A denial, missing confirmation, or a preview that cannot be applied or is already
        // completed stops here before any remote call.
        if (current.denied || !fundraisingConfirmation || !review.canApply || review.completed) {
            throw IllegalArgumentException("Nejprve zkontrolujte a potvrďte údaje sbírky, odměny a vazby bez nevyřešených chyb.")
        }
        val request = CreationEditorApplyRequest(review.revision, review.fingerprint)
        val applied = state.remote.applyFundraising(current.bundleId, current.nodeId, request)
        // Clearing the preview makes a repeated call fail at requireNotNull.
        state.stateFlow.value = state.stateFlow.value.copy(
            preview = null,
            receipt = applied
        )
    }
}
