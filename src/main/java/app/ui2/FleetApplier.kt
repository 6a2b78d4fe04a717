/*
 * Applies a reviewed vehicle selection: it checks the preview in the owner's state, sends its
 * revision and fingerprint as confirmation, and replaces the preview with the returned receipt.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

class FleetApplier(
    private val owner: RefreshSource,
    private val validate: Boolean,
) {
    suspend fun apply() {
        val value = owner.stateView.value
        val review = value.preview ?: throw IllegalArgumentException("Required value was null.")
        // Throws when access is denied, the validate flag is false, the preview cannot be applied
        // or it is already completed.
        if (value.denied || !validate || !review.canApply || review.completed) {
            throw IllegalArgumentException("Nejprve zkontrolujte a potvrďte výběr vozidel bez nevyřešených chyb.")
        }
        val confirmation = CreationEditorApplyRequest(
            review.revision,
            review.fingerprint,
        )
        val dto = owner.remote.applyFleet(
            value.bundleId,
            value.nodeId,
            confirmation,
        )
        val state = owner.state
        val copied = state.value.copy(
            preview = null, receipt = dto,
        )
        state.value = copied
    }
}
