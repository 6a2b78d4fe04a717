/*
 * Waits 650 ms and then submits a composition check, doing nothing if the form is busy when
 * called.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class StatusPollLoop(
    val checker: CreationFormViewModel,
    val stateFlow: MutableState<CreationEventFormState>,
) {
    suspend fun run() {
        if (stateFlow.value.busy) return
        delay(650)
        checker.submitCompositionCheck()
    }
}
