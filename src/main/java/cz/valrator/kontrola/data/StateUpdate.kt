package cz.valrator.kontrola.data

import app.ui2.CreationState

/** The creation screen's state changes that take no argument; [kind] picks the change. */
class StateUpdate(private val kind: Int) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState = when (kind) {
        // A save-file picker is being launched for the pending download.
        19 -> state.copy(pickerLaunched = true)
        // 17: before the ticket refresh, 26: after a draft update: the last error is cleared.
        else -> state.copy(error = null)
    }
}
