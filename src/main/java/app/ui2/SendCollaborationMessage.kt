/*
 * Posts one collaboration message for a project through the application's repository, then clears
 * a string state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationMessageCreateRequest

class SendCollaborationMessage(private val application: M131Application, private val projectId: String, private val message: String, private val sendingState: MutableState<String>) {
    suspend fun send() {
        application.repository.sendEventCollaborationMessage(projectId, EventCollaborationMessageCreateRequest(message))
        // Runs only after the repository call returns; if that call throws, sendingState keeps its
        // value.
        sendingState.value = ""
    }
}
