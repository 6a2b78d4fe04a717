/*
 * Finalizes the current task remotely, stores the returned draft, then moves the flow to DRAFT.
 */
package app.ui2

internal suspend fun creationFinalize(owner: CreationViewModel2) {
    val remote = owner.remote
    val task = owner.stateView.value.task ?: throw IllegalArgumentException("Required value was null.")
    val draft = remote.finalize(task.id)
    owner.setDraft(draft.draft)
    owner.updateState { state -> state.copy(page = CreationStep.DRAFT) }
}
