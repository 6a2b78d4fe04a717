package app.ui2

import androidx.compose.runtime.MutableState

/** The regular fares' deferred actions (DeferredAction2 runs them by this name). */
internal object AiLabelerService {
    /**
     * Runs [action] at once while [store] holds no unsaved fare; with unsaved changes the action
     * waits in [pending] and [confirm] opens the question whether to drop them (as the fares'
     * reload waits for that answer, ViewActionDispatcher kind 15).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runFareAction(action: () -> Any?, store: RegularFareStore, pending: MutableState<*>, confirm: MutableState<*>) {
        if (store.state.value.isDirty) {
            (pending as MutableState<Any?>).value = action
            (confirm as MutableState<Any?>).value = true
        } else {
            action()
        }
    }
}
