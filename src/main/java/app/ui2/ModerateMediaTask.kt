/*
 * Sends one moderation decision for a pending gallery item, passing on the request's status. Kind
 * "photo" goes to the photo endpoint and any other kind to the video endpoint. On success the
 * message depends on whether the status equals "approved", and resetState is applied to the
 * refresh trigger; on failure an extracted error is stored. Loading is cleared to null either way.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal class ModerateMediaTask(
    private val request: PendingMediaAction,
    private val application: M131Application,
    private val successMessage: MutableState<String?>,
    private val refreshTrigger: MutableIntState,
    private val errorState: MutableState<String?>,
    private val loading: MutableState<String?>,
) {
    suspend fun run() {
        val status = request.status
        val result = runCatching {
            if (request.kind == "photo") {
                application.repository.moderateGalleryPhoto(request.id, status)
            } else {
                application.repository.moderateGalleryVideo(request.id, status)
            }
        }
        result.onSuccess {
            successMessage.value = if (status == "approved") {
                "Médium bylo schváleno."
            } else {
                "Médium bylo zamítnuto."
            }
            resetState(refreshTrigger)
        }
        result.onFailure { failure ->
            errorState.value = (failure as Exception).extractErrorMessage("Médium se nepodařilo posoudit.")
        }
        loading.value = null
    }
}
