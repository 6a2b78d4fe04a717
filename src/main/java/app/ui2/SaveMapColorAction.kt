package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventMapBrandingDto
import cz.valrator.kontrola.data.EventMapColorRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the event's colour on the shared map through the UpdateEventMapColorAction (the
 * request carries the collaboration version the control showed). On success the dashboard is read
 * again with the rides of the "active" period, the screen's first (its new colour and version, against
 * which the next change is checked); a failure shows its text in [errorState]. [savingState] is raised
 * while the request runs; [busyState] is left to the dashboard's loads.
 */
internal class SaveMapColorAction(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val eventId: String,
    @Suppress("unused") private val busyState: MutableState<Boolean>,
    private val dashboardState: MutableState<EventCollaborationDashboardDto?>,
    private val savingState: MutableState<Boolean>,
    private val brandingState: MutableState<EventMapBrandingDto?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
) : (EventMapColorRequest) -> Unit {
    override fun invoke(request: EventMapColorRequest) {
        savingState.value = true
        errorState.value = null
        messageState.value = null
        scope.launch {
            try {
                UpdateEventMapColorAction(application, eventId, request).run()
                val dashboard = application.repository.eventCollaboration(eventId, "active", null)
                brandingState.value = dashboard.mapBranding
                dashboardState.value = dashboard
                messageState.value = "Barva akce na mapě byla uložena."
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = BookingScreenUtils.extractErrorMessage(e, "Barvu akce se nepodařilo uložit.")
            } finally {
                savingState.value = false
            }
        }
    }
}
