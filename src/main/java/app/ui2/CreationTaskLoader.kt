/*
 * Refetches the current task by id and writes it into state.
 */
package app.ui2

internal suspend fun CreationViewModel2.loadCreationTask() {
	val taskId = requireNotNull(stateView.value.task).id
	val loaded = remote.task(taskId)
	updateState(TaskStateUpdate(loaded, 4))
}
