/*
 * Rejects the current task remotely and stores the returned result as a state update.
 */
package app.ui2

internal suspend fun CreationViewModel2.rejectCreationTask() {
    // Throws IllegalArgumentException when no task is loaded, before any remote call.
    val task = requireNotNull(stateView.value.task)
    val dto = remote.reject(task.id)
    updateState(TaskStateUpdate(dto, 5))
}
