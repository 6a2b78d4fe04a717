package app.ui2

import kotlinx.coroutines.CoroutineScope

class ReminderSuspendLambda(val controller: ReminderController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshing the controller is the only thing this coroutine body does.
        controller.refresh()
    }
}
