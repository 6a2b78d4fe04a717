/*
 * Suspend callback that asks the repository to synchronize one recurring service of a segment,
 * optionally forced. On success applyUpdatedRecurringService merges the returned service into the
 * screen's service list, expansion and per-service recurrence and draft maps. A message is then
 * set and onDone runs. On failure a wrapped error message goes to error, and loading is reset
 * afterwards.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto as ManagedRecurrenceSeriesDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import androidx.compose.runtime.MutableState

private class SyncRecurringServiceCoroutine(
    private val app: M131Application,
    private val organizationId: String,
    private val segmentId: String,
    private val service: ManagedRecurringServiceDto,
    private val force: Boolean,
    private val onDone: () -> Unit,
    private val services: MutableState<List<ManagedRecurringServiceDto>>,
    private val expandedServiceId: MutableState<String?>,
    private val recurrenceByService: MutableState<Map<String, ManagedRecurrenceSeriesDto>>,
    private val draftDateByService: MutableState<Map<String, String>>,
    private val draftTimeByService: MutableState<Map<String, String>>,
    private val draftRideNumberByService: MutableState<Map<String, String>>,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching { app.repository.syncManagedRecurringService(organizationId, segmentId, service.id, force) }
            .onSuccess { updated ->
                applyUpdatedRecurringService(
                    services,
                    expandedServiceId,
                    recurrenceByService,
                    draftDateByService,
                    draftTimeByService,
                    draftRideNumberByService,
                    updated,
                )
                // force picks the text: a forced sync says manual date changes were replaced by
                // the series, a normal one that the sync was queued.
                message.value = if (force) {
                    "Vynucená synchronizace byla provedena. Ruční změny termínů byly nahrazeny sérií."
                } else {
                    "Synchronizace byla zařazena."
                }
                // onDone runs only after the state and message are updated, and never on failure.
                onDone()
            }
            .onFailure {
                // Only error is set here; message keeps whatever it held before.
                error.value = wrapError("Synchronizaci se nepodařilo spustit.", it)
            }
        // Placed after runCatching, so loading is cleared once the repository call has either
        // succeeded or failed.
        loading.value = false
    }
}
