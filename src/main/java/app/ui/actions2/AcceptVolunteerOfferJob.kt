/*
 * Accepts one volunteer offer by its id through the repository, then reloads the catalog, offers
 * and sort state via loadVolunteerData and posts a success message. Any exception instead yields
 * an error message built by errorMessage with a fallback text.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.loadVolunteerData
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto

class AcceptVolunteerOfferJob(
    private val application: M131Application,
    private val offer: VolunteerApplicationDto,
    private val catalogState: MutableState<List<Any?>>,
    private val offersState: MutableState<List<Any?>>,
    private val errorState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val successMessageState: MutableState<String>,
    private val errorMessageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            application.repository.acceptVolunteerOffer(offer.id)
            // Runs only after the accept call returns, so a failed accept skips both the reload
            // and the success message.
            loadVolunteerData(
                application,
                catalogState,
                offersState,
                errorState,
                sortState,
            )
            successMessageState.value = "Nabídnuté místo bylo potvrzeno."
        } catch (error: Exception) {
            errorMessageState.value = errorMessage(error, "Místo se nepodařilo potvrdit.")
        } finally {
            // Loading is cleared on success and on failure alike.
            setFlag(loadingState, false)
        }
    }
}
