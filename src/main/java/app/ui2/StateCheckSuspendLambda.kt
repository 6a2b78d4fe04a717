/*
 * Saves the trigger-state JSON for one section through the given view model, reading the
 * MutableState when invoked, not when constructed.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class StateCheckSuspendLambda(
    private val sectionId: String,
    private val selectedTriggerStateJson: MutableState<String>
) : suspend (CreationViewModel2) -> Unit {

    override suspend fun invoke(p1: CreationViewModel2) {
        p1.saveTriggerState(this.sectionId, selectedTriggerStateJson.value, 1)
    }
}
