/*
 * Changes a recurring service's state through the repository, then updates the shared state
 * holders with the returned service and posts a result message. The action string picks the
 * message: "activate" reports activation and any archived manual dates, and any other value
 * reports suspension. onDone runs only on success. Failures are passed to errorLive through
 * wrapError.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto

class ToggleServiceJob(private val application: M131Application, private val organizationId: String, private val serviceId: String, private val service: ManagedRecurringServiceDto, private val action: String, private val onDone: () -> Unit, private val statusLive: MutableState<*>, private val detailLive: MutableState<ManagedRecurringServiceDto?>, private val actionsLive: MutableState<*>, private val timelineLive: MutableState<*>, private val countLive: MutableState<*>, private val flagLive: MutableState<*>, private val messageLive: MutableState<String?>, private val errorLive: MutableState<String?>, private val busyLive: MutableState<Boolean>) {

    suspend fun run() {
        runCatching {
            application.repository.updateManagedRecurringServiceState(organizationId, serviceId, service.id, action)
        }
            .onSuccess { updated ->
                removeServiceFromList(statusLive, detailLive, actionsLive, timelineLive, countLive, flagLive, updated)
                messageLive.value = if (action == "activate") buildString {
                    append("Pravidelný spoj je aktivní a synchronizace byla zařazena.")
                    // Example: with 3 archived manual occurrences, " Nahrazené ruční termíny: 3."
                    // is appended; with 0, nothing is appended.
                    if (updated.manualOccurrencesArchived > 0) {
                        append(" Nahrazené ruční termíny: ")
                        append(updated.manualOccurrencesArchived)
                        append(".")
                    }
                } else "Pravidelný spoj je pozastavený a budoucí vygenerované jízdy byly staženy."
                onDone()
            }
            .onFailure { errorLive.value = wrapError("Stav pravidelného spoje se nepodařilo změnit.", it) }
        // This is reached after either outcome because runCatching holds the repository failure
        // instead of throwing it.
        busyLive.value = false
    }
}
