/*
 * Applies a previewed ticket template only if the preview is unchanged, confirmed, applicable and
 * not yet completed, then swaps the preview for the returned receipt.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationTicketApplyRequest

class TicketApplyCoroutine(private val owner: CreationStateHolder, private val confirmed: Boolean, private val dateConfirmed: Boolean) {
    suspend operator fun invoke() {
        val state = owner.state.value
        // requireNotNull throws IllegalArgumentException when there is no preview.
        val review = requireNotNull(state.preview)
        if (review.sourceChanged || !confirmed || !review.canApply || review.completed) throw IllegalArgumentException("Nejprve zkontrolujte a potvrďte šablonu bez nevyřešených chyb.")
        // A date confirmation is demanded only when the review asks for it, but dateConfirmed is
        // sent in either case.
        if (review.requiresDateConfirmation && !dateConfirmed) throw IllegalArgumentException("Po kontrole obrázku potvrďte datum v podkladu.")
        val applied = owner.remote.applyTicket(state.bundleId, state.nodeId, CreationTicketApplyRequest(review.revision, review.fingerprint, dateConfirmed, true))
        owner.stateFlow.value = owner.stateFlow.value.copy(preview = null, receipt = applied)
    }
}
