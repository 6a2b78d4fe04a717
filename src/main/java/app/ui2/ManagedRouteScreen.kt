package app.ui2

import androidx.compose.runtime.MutableState

/** Signals of the managed route screen: each bumps a counter that the screen keys its reload on. */
object ManagedRouteScreen {
    /** Asks the route list to reload after a save; a null counter counts as 0. */
    fun signalRefresh(refreshSignal: MutableState<Int?>) {
        refreshSignal.value = (refreshSignal.value ?: 0) + 1
    }

    /** Tells the screen that the opened route was deleted. */
    fun markRouteDeleted(deletedSignal: MutableState<Int>) {
        deletedSignal.value = deletedSignal.value + 1
    }
}
