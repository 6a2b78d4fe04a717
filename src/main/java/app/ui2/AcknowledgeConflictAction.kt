/*
 * Asks the repository to acknowledge the conflict for the pending scan's id. It then writes a
 * Czech status message into the shared draft state: one on success, and one for any thrown
 * Exception asking the user to try again online.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PendingScan
import androidx.compose.runtime.MutableState

internal class AcknowledgeConflictAction(private val application: M131Application, private val pendingSegmentSelection: PendingScan, private val pendingDraftState: MutableState<String?>) {
    suspend operator fun invoke() {
        try {
            application.repository.acknowledgeConflict(pendingSegmentSelection.id)
            pendingDraftState.value = "Konflikt byl potvrzen."
        } catch (exception: Exception) {
            pendingDraftState.value = "Konflikt se nepodařilo potvrdit – zkuste to online."
        }
    }
}
