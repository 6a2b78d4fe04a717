package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Synchronizes the selected recurring service after the sync confirmation; without a selected
 * service nothing is launched. The editor states after servicesState are handed over with the
 * screen's states but left as they are.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun updateRecurringService(
    scope: CoroutineScope,
    selectedState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    application: M131Application,
    organizationId: String,
    eventId: String,
    onChanged: () -> Unit,
    servicesState: MutableState<Any?>,
    pageState: MutableState<Any?>,
    dataState: MutableState<Any?>,
    searchState: MutableState<Any?>,
    resultState: MutableState<Any?>,
    notifyPublishedFuture: Boolean,
) {
    val service = selectedState.value as ManagedRecurringServiceDto? ?: return
    loadingState.value = true
    errorState.value = null
    messageState.value = null
    scope.launch {
        runCatching {
            application.getRepository().syncManagedRecurringService(organizationId, eventId, service.id, notifyPublishedFuture)
        }.onSuccess { updated ->
            // The synced service replaces its old entry in the list and stays selected.
            servicesState.value = (servicesState.value as ManagedRecurringServiceListDto?)?.let { list ->
                list.copy(results = list.results.map { item -> if (item.id == updated.id) updated else item })
            }
            selectedState.value = updated
            messageState.value = "Vynucená synchronizace byla provedena. Ruční změny termínů byly nahrazeny sérií."
            onChanged()
        }.onFailure { error ->
            errorState.value = wrapError("Synchronizaci se nepodařilo spustit.", error)
        }
        // Cleared after both outcomes.
        loadingState.value = false
    }
}
