package app.ui2

import cz.valrator.kontrola.data.CreationTaskDto

/**
 * The state update its callers hand to updateState with a task from the server; the case index
 * picks one of the task updates of TaskStateUpdate.kt, written for the fields CreationState has
 * (task for the selected task, notice for the message).
 */
class TaskStateUpdate(
    private val creationTask: CreationTaskDto,
    private val caseIndex: Int,
) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState = when (caseIndex) {
        // Created: put first in the list, duplicates by id dropped.
        1 -> state.copy(task = creationTask, tasks = (listOf(creationTask) + state.tasks).distinctBy { it.id })
        2 -> state.copy(task = creationTask, notice = "Zadání bylo zařazeno ke generování. Obnovte stav za chvíli.")
        4 -> state.copy(task = creationTask)
        5 -> state.copy(task = creationTask, notice = "AI návrh byl odmítnut. Zdrojové zadání zůstalo zachované.")
        else -> state.copy(task = creationTask, importPreview = null, error = null)
    }
}
