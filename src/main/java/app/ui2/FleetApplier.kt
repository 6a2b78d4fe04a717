package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

class FleetApplier(
    private val owner: CreationFundraisingViewModel,
    private val validate: Boolean,
) {
    suspend fun apply() {
        val value = owner.getStateView().getFlow().value as CreationFleetState
        val review = value.getPreview() ?: throw IllegalArgumentException("Required value was null.")
        // Applying is refused, with no request sent, when the selection is denied, validation is
        // off, the preview cannot apply, or the preview is already completed.
        if (value.getDenied() || !validate || !review.getCanApply() || review.getCompleted()) {
            throw IllegalArgumentException("Nejprve zkontrolujte a potvrďte výběr vozidel bez nevyřešených chyb.")
        }
        // Revision and fingerprint come from the reviewed preview, tying the apply to what was
        // checked.
        val confirmation = CreationEditorApplyRequest(
            review.getRevision(),
            review.getFingerprint(),
        )
        val dto = owner.getRemote().applyFleet(
            value.getBundleId(),
            value.getNodeId(),
            confirmation,
        )
        val state = owner.getState()
        // Clearing the preview means the next apply throws until a new preview exists.
        val copied = state.value.copy(
            preview = null, applied = dto,
        )
        state.value = copied
    }
}
