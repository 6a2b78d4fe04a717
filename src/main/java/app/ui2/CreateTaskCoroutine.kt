/*
 * Fetches the task through remote, then copies it into state.
 */
package app.ui2

suspend fun CreationViewModel2.createTask(creationId: String) {
    val task = remote.task(creationId)
    updateState { it.copy(task = task) }
}
