/*
 * Refreshes the route review for the pending node inside the store's loading wrapper.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationPendingDto
import cz.valrator.kontrola.data.CreationRouteReviewDto

class SaveCreationRouteJob(
    private val pending: CreationPendingDto,
    private val review: CreationRouteReviewDto,
) {
    suspend fun run(store: CreationStore2) {
        store.runWithLoading {
            store.refreshRouteReview(pending.nodeId)
        }
    }
}
