/*
 * Loads an organization's managed events from the repository into Compose states. It clears the
 * previous lists first and reports failures through errorState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.util.concurrent.CancellationException

class ManagedEventsLoader(
    private val organizationEntity: OrganizationEntity?,
    private val application: M131Application,
    private val eventTypeFilter: OrganizationPanelData,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val managedEventsState: MutableState<List<ManagedEventDto>>,
    private val collaborationState: MutableState<List<cz.valrator.kontrola.data.ManagedCollaborationEventDto>>,
    private val workDraftsState: MutableState<cz.valrator.kontrola.data.SavedEventDraftPageDto?>,
    private val queryState: MutableState<String?>,
    private val limitState: MutableState<Int>,
    private val organizationState: MutableState<cz.valrator.kontrola.data.ManagedEventOrganizationDto?>,
    private val filterState: MutableState<cz.valrator.kontrola.data.ManagedEventFilterDto?>,
) {
    suspend fun load() {
        // Without an organization entity the call returns at once and leaves every state
        // untouched.
        val organization = organizationEntity ?: return
        loadingState.value = true
        errorState.value = null
        // The lists and drafts are cleared before the request. organizationState and filterState
        // keep their old values until a successful response replaces them.
        managedEventsState.value = emptyList()
        collaborationState.value = emptyList()
        workDraftsState.value = null
        try {
            // A null query is sent as the status view "all", and the limit state is passed as
            // jetziVerze.
            val list = application.getRepository().managedEvents(
                organizationId = organization.id,
                timeView = eventTypeFilter.type,
                statusView = queryState.value ?: "all",
                jetziVerze = limitState.value,
            )
            managedEventsState.value = list.events
            collaborationState.value = list.collaborationEvents
            organizationState.value = list.organization
            filterState.value = list.filter
            workDraftsState.value = list.workDrafts
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = wrapError("Akce a termíny se nepodařilo načíst.", e)
        } finally {
            // This runs on success, failure and cancellation, so the loading flag does not stay on
            // after load ends.
            loadingState.value = false
        }
    }
}
