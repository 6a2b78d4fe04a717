/*
 * Saves the volunteer profile, then reloads it from the repository so the state holds the returned
 * copy. The publish argument depends on detailLevelData: it is true when a profile is already held
 * and false when the value is null. On success it sets serviceState to false and writes a
 * confirmation into error, and on failure the message goes to loginError. The finally block passes
 * loading with false to setFlag whether the save succeeded or threw.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerProfileDto
import cz.valrator.kontrola.data.VolunteerProfileSaveRequest

class SaveVolunteerProfileAction(
    private val application: M131Application,
    private val detailLevelCallbackToSet: VolunteerProfileSaveRequest,
    private val detailLevelData: MutableState<VolunteerProfileDto?>,
    private val serviceState: MutableState<Boolean?>,
    private val error: MutableState<String?>,
    private val loginError: MutableState<String?>,
    private val loading: MutableState<Boolean?>,
) { suspend operator fun invoke() {
        try {
            application.repository.saveVolunteerProfile(
                request = detailLevelCallbackToSet,
                publish = detailLevelData.value != null,
            )
            val refreshedProfile = application.repository.volunteerProfile()
            // The state is replaced by the reloaded profile. If the reload throws after a
            // successful save, the old value stays and the failure message is shown.
            detailLevelData.value = refreshedProfile.profile
            serviceState.value = false
            error.value = "Profil dobrovolníka byl uložen."
        } catch (exception: Exception) {
            loginError.value = errorMessage(exception, "Profil se nepodařilo uložit.")
        } finally {
            setFlag(
                currentRank = loading,
                value = false,
            )
        }
    }
}
