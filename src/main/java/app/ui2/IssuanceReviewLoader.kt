/*
 * Loads the review for an issuance and stores it in the presenter's state, clearing the denied and
 * unknown-outcome flags.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationIssuanceReviewDto

class IssuanceReviewLoader(
    private val presenter: TicketIssuanceStore,
    private val issuanceId: Long?,
) {
    suspend fun run() {
        val preview: CreationIssuanceReviewDto = presenter.remote.review(issuanceId)
        val current = presenter.state.value
        val existingRequest = current.request
        // A new request comes from the preview only if none exists and the state isn't dirty.
        val request = if (current.dirty || existingRequest != null) {
            existingRequest
        } else {
            with(presenter) { preview.toCreateRequest() }
        }
        presenter.state.value = current.copy(
            preview = preview,
            request = request,
            denied = false,
            outcomeUnknown = false,
        )
    }
}
