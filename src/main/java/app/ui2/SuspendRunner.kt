/*
 * Runs a pending action's execute as a suspend function value.
 */
package app.ui2

class SuspendRunner : suspend (PendingAction) -> Unit {

    override suspend fun invoke(action: PendingAction) {
        action.execute()
    }
}
