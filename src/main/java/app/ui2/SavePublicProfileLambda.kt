/*
 * Saves the public profile name and contact through the repository and writes the outcome into
 * caller-owned Compose states. On success it stores the returned profile and a message; on failure
 * it stores an error text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto

class SavePublicProfileLambda(
    private val application: M131Application,
    private val profileName: String,
    private val profileContact: String,
    private val profileStateSource: MutableState<PublicProfileDto?>,
    private val loadingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            profileStateSource.value = application.repository.updatePublicProfile(
                profileName,
                profileContact
            )
            loadingState.value = false
            messageState.value = "Kontaktní údaje byly uloženy."
        } catch (exception: Exception) {
            // An exception from the update call skips both assignments above, so the profile and
            // message states keep their previous values.
            errorState.value = extractErrorMessage(exception, "Údaje se nepodařilo uložit.")
        } finally {
            // Runs on success and on failure alike, so busy is reset either way.
            busyState.value = false
        }
    }
}
