/*
 * Applies a reviewed route change through the editor's remote service, then clears the review and
 * error, posts a notice and refreshes the node's review. Every check reads one state snapshot
 * taken before the call.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest

class ApplyRouteSuspend(
    internal val editor: CreationStore2,
    private val boxState: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val routeState = editor.state.value
        val review = requireNotNull(routeState.review)
        // Fails unless the route is not denied, the confirmation flag is set and the review allows
        // applying. If the remote call throws, state stays unchanged.
        require(!routeState.denied && boxState && review.canApply) { "Nejprve potvr\u010fte zm\u011bny bez nevy\u0159e\u0161en\u00fdch konflikt\u016f." }
        editor.remote.applyRoute(
            routeState.bundleId,
            routeState.nodeId,
            CreationEditorApplyRequest(review.revision, review.fingerprint),
            routeState.networkId,
        )
        editor.updateState { it.copy(
            review = null,
            error = null,
            notice = "Koncept je připravený na serveru. Trasa zatím není dokončená.",
        ) }
        editor.refreshRouteReview(routeState.nodeId)
    }
}
