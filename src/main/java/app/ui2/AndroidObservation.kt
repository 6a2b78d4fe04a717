package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * Main screen lifecycle observer: each time the app comes back to the foreground while a user is
 * logged in, the offline data sync is scheduled again.
 */
class AndroidObservation(
    private val scope: CoroutineScope,
    private val loggedInState: MutableState<Boolean>,
    private val application: M131Application,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && loggedInState.value) {
            application.scheduleSync()
        }
    }
}
