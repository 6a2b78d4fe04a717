/*
 * Suspend callback that only marks the given creation store busy.
 */
package app.ui2

class SuspendCheckCall:suspend (CreationStore2) -> Unit {
    override suspend fun invoke(store:CreationStore2) {
        store.setBusy(true)
    }
}
