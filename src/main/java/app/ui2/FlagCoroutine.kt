/*
 * Suspending helper that only marks the given CreationStore2 as busy.
 */
package app.ui2

private suspend fun flagCoroutine(input: CreationStore2) {
    input.setBusy(true)
}
