/*
 * Derives new CreationState values from a chosen creation task, each through copy, so the receiver
 * stays unchanged. The functions differ in which mode they set and whether they reset the import
 * draft and error. They also differ in whether they merge the task into the list, where it is
 * prepended and later duplicates by id are dropped, and whether they attach a Czech message.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationTaskDto

// Přepne do režimu importu s vybraným zadáním.
private fun CreationState.importTaskState(task: CreationTaskDto): CreationState = copy(
    mode = CreationMode.IMPORT,
    selectedTask = task,
    importDraft = null,
    error = null,
)

// Zadání zařadí na začátek seznamu, duplicity podle ID vypadnou.
private fun CreationState.taskStateUpdate(task: CreationTaskDto): CreationState = copy(
    mode = CreationMode.TASK,
    selectedTask = task,
    tasks = (listOf(task) + tasks).distinctBy { it.id },
)

// Odmitnuti navrhu nechava importni zadani zivotaschopne.
private fun CreationState.rejectAiSuggestion(task: CreationTaskDto): CreationState = copy(
    selectedTask = task,
    message = "AI návrh byl odmítnut. Zdrojové zadání zůstalo zachované.",
)

/**
 * Unlike the rejection case, this also forces task mode, and the message asks the user to refresh
 * later.
 */
private fun CreationState.waitingForRecognition(task: CreationTaskDto): CreationState = copy(
    mode = CreationMode.TASK,
    selectedTask = task,
    message = "Zadání bylo zařazeno ke generování. Obnovte stav za chvíli.",
)

/**
 * This gives the same result as selectedTaskState: task mode with the task selected, while the
 * list, message and error stay as they were.
 */
private fun CreationState.queuedTaskState(task: CreationTaskDto): CreationState =
    copy(mode = CreationMode.TASK, selectedTask = task)

private fun CreationState.selectedTaskState(task: CreationTaskDto): CreationState =
    copy(mode = CreationMode.TASK, selectedTask = task)
