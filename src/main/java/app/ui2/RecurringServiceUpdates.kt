package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRecurringServiceDto

/**
 * Puts a service returned by a sync into the local list (SyncRecurringServiceCoroutine): it replaces
 * the entry with its id (or is appended), its drafted date, time and ride number are dropped and its
 * stored series is forgotten, so the next opening shows the server's state. An expanded service
 * stays expanded.
 */
internal fun <S> applyUpdatedRecurringService(
    services: MutableState<List<ManagedRecurringServiceDto>>,
    expandedServiceId: MutableState<String?>,
    recurrenceByService: MutableState<Map<String, S>>,
    draftDateByService: MutableState<Map<String, String>>,
    draftTimeByService: MutableState<Map<String, String>>,
    draftRideNumberByService: MutableState<Map<String, String>>,
    updated: ManagedRecurringServiceDto,
) {
    val current = services.value
    services.value = if (current.any { it.id == updated.id }) {
        current.map { if (it.id == updated.id) updated else it }
    } else {
        current + updated
    }
    recurrenceByService.value = recurrenceByService.value - updated.id
    draftDateByService.value = draftDateByService.value - updated.id
    draftTimeByService.value = draftTimeByService.value - updated.id
    draftRideNumberByService.value = draftRideNumberByService.value - updated.id
}
