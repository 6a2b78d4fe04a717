package app.ui2

import cz.valrator.kontrola.data.CreationSelectionRequest
import cz.valrator.kontrola.data.CreationTaskRequest
import java.util.UUID

/**
 * One task submission: builds the request from the prompt and the selections and sends it; the
 * created task is put first in the list and selected.
 */
class CreationTaskSubmitter(val owner: CreationViewModel2) {
    suspend operator fun invoke() {
        val currentState = owner.stateView.state.value
        val selectionRequests = currentState.selections.map { selection -> CreationSelectionRequest(selection.kind, selection.id) }
        val request = owner.taskRequest
        val prompt = currentState.prompt
        // Reuse the previous request while prompt and selections are unchanged
        val currentRequest = if (request != null) {
            val existingRequest = request
            // An unchanged prompt and selection list keep the same id, so a resubmission after
            // a failure or retry sends an identical request instead of a new one.
            if (existingRequest.prompt == prompt && existingRequest.selections == selectionRequests) existingRequest else CreationTaskRequest(UUID.randomUUID().toString(), prompt, selectionRequests)
        } else {
            CreationTaskRequest(UUID.randomUUID().toString(), prompt, selectionRequests)
        }
        // Stored before the remote call, so a later submission can compare against it even if
        // this one never completes.
        owner.taskRequest = currentRequest
        owner.updateState(TaskStateUpdate(owner.remote.createTask(currentRequest), 1))
    }
}
