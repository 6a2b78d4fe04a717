package app.ui2

import cz.valrator.kontrola.data.CreationPosterApplyRequest

/**
 * The guarded block that hands the reviewed poster of the open draft over to the creative studio:
 * the review's revision and fingerprint go with the user's [confirmed] flag, and the studio
 * project it made is kept in the state; the review is loaded again. The first constructor argument is the decompiled callers'
 * continuation slot (null), unused.
 */
@Suppress("UNUSED_PARAMETER")
class ApplyCreationPoster(
    completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: CreationViewModel2,
    private val confirmed: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val current = viewModel.state.value
        val draft = requireNotNull(current.draft)
        val review = requireNotNull(current.posterPreview)
        val applied = viewModel.remote.applyPoster(
            draft.id,
            review.nodeId,
            CreationPosterApplyRequest(review.revision, review.fingerprint, confirmed),
        )
        viewModel.updateState { it.copy(posterProjectId = applied.projectId, notice = "Plakát byl převzat do kreativního studia.") }
        // The review again, so its hand-over shows the project it made.
        viewModel.reviewPoster()
    }
}
