package app.ui2

/** The creation builder's modes around a task: working on the task, or importing its draft. */
enum class CreationMode {
    TASK,
    IMPORT,
}
