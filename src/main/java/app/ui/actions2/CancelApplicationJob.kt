/*
 * Cancels one volunteer application by applicationDto.id, then reloads the profile, positions,
 * active ban and applications states, clears the cancel target and sets a success message. Any
 * exception instead puts an error text into errorState, and busyState is set to false on every
 * path.
 */
package app.ui.actions2

import app.moderation.internal.errorMessage
import app.moderation.internal.loadVolunteerData
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels a volunteer application, reloads the volunteer data and reports the outcome.
 */
class CancelApplicationJob(
    private val application: M131Application,
    private val applicationDto: VolunteerApplicationDto,
    private val profileState: v0.V_2<VolunteerProfileDto?>,
    private val positionsState: v0.V_2<List<*>>,
    private val activeBanState: v0.V_2<VolunteerActiveBanDto?>,
    private val applicationsState: v0.V_2<List<*>>,
    private val cancelTargetState: v0.V_2<VolunteerApplicationDto?>,
    private val messageState: v0.V_2<String?>,
    private val errorState: v0.V_2<String?>,
    private val busyState: v0.V_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            application.repository.cancelVolunteerApplication(applicationDto.id)
            // If this reload throws, the cancel call has already returned, yet cancelTargetState
            // keeps its value and the catch reports the cancellation as failed.
            loadVolunteerData(application, profileState, positionsState, activeBanState, applicationsState)
            cancelTargetState.value = null
            messageState.value = "Přihláška byla odhlášena."
        } catch (e: Exception) {
            // The text given here, "the application could not be cancelled", is the fallback
            // passed to errorMessage together with the exception.
            errorState.value = errorMessage(e, "Přihlášku se nepodařilo odhlásit.")
        } finally {
            setFlag(busyState, false)
        }
    }
}
