/*
 * Fetches the draft page after the current one and merges it into the creation state.
 */
package app.ui2

suspend fun loadNextDraftPageJob(owner: CreationViewModel2) {
    val page = (owner.stateView.value as CreationState).draftPage + 1
    owner.updateState(PageMergeAction(page, 0, owner.remote.drafts(page)) as (CreationState) -> CreationState)
}
