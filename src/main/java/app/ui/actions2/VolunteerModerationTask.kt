/*
 * Fetches the moderation record for one organization and opportunity from application.repository
 * and passes it with four state holders to ModerationScreens.bindChatState. Any other exception,
 * not cancellation, reaches onFailure as text, and loadingState is set to false on every exit.
 */
package app.ui.actions2

import app.moderation.internal.ModerationScreens
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

internal class VolunteerModerationTask(
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto,
    private val opportunity: VolunteerOpportunityDto,
    private val onFailure: (String) -> Unit,
    private val moderationStateU: MutableState<Any?>,
    private val moderationStateV: MutableState<Any?>,
    private val moderationStateW: MutableState<Any?>,
    private val moderationStateX: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            ModerationScreens.bindChatState(
                moderationStateU,
                moderationStateV,
                moderationStateW,
                moderationStateX,
                application.repository.volunteerModeration(organization.id, opportunity.id)
            )
        } catch (cancellation: CancellationException) {
            // This catch must stay above the general one: CancellationException is itself an
            // Exception, so it would otherwise be reported as a load failure and its propagation
            // would stop here.
            throw cancellation
        } catch (throwable: Exception) {
            // Exceptions thrown by bindChatState are reported here, as well as fetch errors.
            onFailure(ModerationScreens.messageOrDefault(throwable, "Moderaci se nepodařilo načíst."))
        } finally {
            loadingState.value = false
        }
    }
}
