/*
 * Submits a volunteer application with attached image URIs, passing the application object as the
 * context argument, and then refreshes volunteer data through loadVolunteerData. On success it
 * clears loadCurrentRank and submittedApplicationId, switches currentRankEnum to MY_ACTIVITY and
 * stores a confirmation in loginErrorNotice. A failure in either call stores a message in error,
 * and the finally block passes loading with false to setFlag on both paths.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.loadVolunteerData
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import android.net.Uri
import cz.valrator.kontrola.data.VolunteerApplicationRequest
import cz.valrator.kontrola.data.VolunteerProfileDto

class SubmitVolunteerApplication(
    private val application: M131Application,
    private val detailLevelCallbackToSet: VolunteerApplicationRequest,
    private val detailLevelData: List<Uri>,
    private val previousRank: MutableState<String?>,
    private val loginError: MutableState<String?>,
    private val loginInProgress: MutableState<VolunteerProfileDto?>,
    private val confirmation: MutableState<String?>,
    private val loadCurrentRank: MutableState<Boolean?>,
    private val submittedApplicationId: MutableState<String?>,
    private val currentRankEnum: MutableState<ScreenKind?>,
    private val loginErrorNotice: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean?>,
) { suspend operator fun invoke() {
        try {
            application.repository.applyForVolunteerPosition(
                params = detailLevelCallbackToSet,
                context = application,
                imageUris = detailLevelData,
            )
            // The refresh runs only after the submission returns. If it throws, the application
            // has already been sent, but the state is not cleared, the screen does not switch and
            // the failure message is shown.
            loadVolunteerData(
                application,
                previousRank,
                loginError,
                loginInProgress,
                confirmation,
            )
            loadCurrentRank.value = null
            submittedApplicationId.value = null
            // The screen switches only after both calls have succeeded and the form state has been
            // cleared.
            currentRankEnum.value = ScreenKind.MY_ACTIVITY
            loginErrorNotice.value = "Přihláška byla odeslána."
        } catch (exception: Exception) {
            error.value = errorMessage(exception, "Přihlášku se nepodařilo odeslat.")
        } finally {
            setFlag(
                currentRank = loading,
                value = false,
            )
        }
    }
}
