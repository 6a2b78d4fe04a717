package app.volunteer

import androidx.compose.runtime.MutableState
import app.common.setVolunteerBusy
import app.ui2.extractErrorMessage
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * ScreenActionTask kind 16's save: the opportunity form's [request] (the one its kind 17 built) is created for
 * [organization], or updates [opportunity] when one is edited (Repository.createVolunteerOpportunity /
 * updateVolunteerOpportunity). Then the form ([editing]) closes, [message] tells of it and [reload] counts up so the
 * list loads again; a failure goes to [error]. [busy] is lowered at the end.
 */
@Suppress("UNCHECKED_CAST")
class SaveVolunteerOpportunityTask(
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto,
    private val opportunity: VolunteerOpportunityDto?,
    private val request: MutableState<*>,
    private val scope: CoroutineScope,
    private val organizationState: MutableState<*>,
    private val busy: MutableState<*>,
    private val editing: MutableState<*>,
    private val message: MutableState<*>,
    private val error: MutableState<*>,
    private val reload: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val saveRequest = request.value as VolunteerOpportunitySaveRequest
            if (opportunity == null) application.repository.createVolunteerOpportunity(organization.id, saveRequest)
            else application.repository.updateVolunteerOpportunity(organization.id, opportunity.id, saveRequest)
            (editing as MutableState<Any?>).value = null
            (message as MutableState<Any?>).value = "Nabídka byla uložena."
            (reload as MutableState<Any?>).value = ((reload.value as? Int) ?: 0) + 1
        } catch (failure: CancellationException) {
            throw failure
        } catch (failure: Exception) {
            (error as MutableState<Any?>).value = extractErrorMessage(failure, "Nabídku se nepodařilo uložit.")
        } finally {
            setVolunteerBusy(busy, false)
        }
    }
}
