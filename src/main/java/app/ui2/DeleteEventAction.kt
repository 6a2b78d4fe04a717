/*
 * Deletes one managed event through the repository and mirrors the outcome in Compose state. On
 * success the event leaves the list, the result is cleared, the response message is shown and the
 * success counter goes up. On failure a wrapped Czech error message is set.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedArchiveResponseDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity

internal suspend fun deleteEventAction(
    application: M131Application,
    organization: OrganizationEntity,
    event: ManagedEventDto,
    events: androidx.compose.runtime.MutableState<List<ManagedEventDto>>,
    result: androidx.compose.runtime.MutableState<ManagedArchiveResponseDto?>,
    message: androidx.compose.runtime.MutableState<String?>,
    onSuccess: androidx.compose.runtime.MutableState<Int>,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
) {
    runCatching {
        application.repository.deleteManagedEvent(organization.id, event.id)
    }.onSuccess { response ->
        events.value = events.value.filterNot { it.id == event.id }
        result.value = null
        message.value = response.message
        ManagedEventComposables.incrementCounter(onSuccess)
    }.onFailure { error ->
        errorMessage.value = wrapError("Akci se nepodařilo přesunout do koše.", error)
    }
    // Loading is reset after either branch, so the spinner stops whether the call succeeded or
    // threw.
    loading.value = false
}
