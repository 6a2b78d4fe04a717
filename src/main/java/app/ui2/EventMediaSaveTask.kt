/*
 * Saves an event's poster and hero image choices through the repository and writes the outcome
 * into caller-owned Compose states. On success, the returned event replaces its entry in the list,
 * the media selection is cleared and the server message is stored. On failure, a wrapped error is
 * stored instead. The saving flag is reset after either outcome.
 */
package app.ui2

import android.net.Uri
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState

internal suspend fun EventMediaSaveTask(
    application: M131Application,
    organization: OrganizationEntity,
    event: ManagedEventDto,
    poster: Uri?,
    hero: Uri?,
    remove: Boolean,
    eventsState: MutableState<List<ManagedEventDto>>,
    mediaEventState: MutableState<ManagedEventDto?>,
    savedState: MutableState<String?>,
    errorState: MutableState<String?>,
    savingState: MutableState<Boolean>,
) {
    runCatching {
        application.repository.updateManagedEventMedia(application, organization.id, event.id, poster, hero, remove)
    }.onSuccess { response ->
        eventsState.value = eventsState.value.map { current -> if (current.id == event.id) response.event else current }
        mediaEventState.value = null
        savedState.value = response.message
    }.onFailure { exception ->
        errorState.value = wrapError("Obrázky akce se nepodařilo uložit.", exception)
    }
    savingState.value = false
}
