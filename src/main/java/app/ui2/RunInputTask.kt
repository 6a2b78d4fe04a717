/*
 * Only clears the busy flag on the given creation store.
 */
package app.ui2

internal suspend fun runInputTask(input: CreationStore2) {
    input.setBusy(false)
}
