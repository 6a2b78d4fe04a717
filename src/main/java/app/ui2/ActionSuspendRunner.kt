/*
 * Suspending wrapper that calls reloadSelected on the held CreationStore2.
 */
package app.ui2

internal class ActionSuspendRunner(private val subject: CreationStore2) {

    suspend fun run() {
        subject.reloadSelected()
    }
}
