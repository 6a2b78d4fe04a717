/*
 * Suspend callback that ignores its scope and asks the controller to refresh its status.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class ReminderSuspendLambda(val controller: booking.ViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.refreshStatus()
    }
}
