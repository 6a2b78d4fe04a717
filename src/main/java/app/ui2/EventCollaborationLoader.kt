package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto

/**
 * Načte přehled koordinace akce podle zvoleného filtru a stránky.
 */
internal class EventCollaborationLoader(
    private val application: M131Application,
    private val eventSlug: String,
    private val selectedStatusFilter: MutableState<String>,
    private val page: MutableState<Int>,
    private val dashboard: MutableState<EventCollaborationDashboardDto?>,
    private val failure: MutableState<String?>,
    private val busy: MutableState<Boolean>
) {
    suspend fun load() {
        // runCatching also catches coroutine cancellation, so a cancelled load is rethrown rather
        // than reported as a failure.
        runCatching {
            application.repository.eventCollaboration(
                eventSlug,
                selectedStatusFilter.value,
                page.value
            )
        }.onSuccess {
            dashboard.value = it
        }.onFailure {
            if (it is CancellationException) {
                busy.value = false
                throw it
            }
            failure.value = extractErrorMessage("Koordinaci se nepodařilo načíst.", it)
        }
        // The busy flag is cleared whether or not the load succeeded; on failure the previous
        // dashboard stays in place.
        busy.value = false
    }
}
