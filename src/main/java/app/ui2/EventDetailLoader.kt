/*
 * Fetches one public catalog event, switching the tab to rides, marking the id as loading, and
 * writing either the detail or an error message into the supplied Compose states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto

class EventDetailLoader(
    private val eventId: String?,
    private val application: M131Application,
    private val completion: () -> Unit,
    private val mode: MutableState<MainTab>,
    private val idState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val detailState: MutableState<PublicCatalogEventDto?>,
) {
    suspend fun load() {
        // A null or blank id returns before any state change and without calling completion;
        // otherwise the finally block always clears the loading id and calls completion.
        val id = eventId?.trim() ?: return
        if (id.length <= 0) { return }
        mode.value = MainTab.RIDES
        idState.value = id
        errorState.value = null
        try {
            val dto = application.getRepository().publicCatalogEvent(id)
            detailState.value = dto
        } catch (e: Exception) {
            errorState.value = ErrorMessages.extractErrorMessage(e, "Detail jízdy se nepodařilo načíst.", null)
        } finally { idState.value = null; completion() }
    }
}
