/*
 * Fetches the wizard options for an event into optionsState. The first time the options include an
 * occurrence formset, it merges the server's occurrence values with those already held and
 * switches the formset on; a failure only sets an error message.
 */
package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardOptionsDto

internal class LoadWizardOptions(
    private val application: M131Application,
    private val eventId: String,
    private val optionsState: v0.V_2<EventWizardOptionsDto?>,
    private val formsetEnabledState: v0.V_2<Boolean>,
    private val occurrenceValuesState: v0.V_2<String>,
    private val errorState: v0.V_2<String?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching {
            application.repository.eventWizardOptions(eventId)
        }
            .onSuccess { options ->
                optionsState.value = options
                // formsetEnabledState becomes true right after the merge, so later loads never
                // merge again.
                if (!formsetEnabledState.value && options.occurrenceFormset != null) {
                    val mutablePairs =
                        options.occurrenceValues + parseJsonMap(occurrenceValuesState.value)
                    occurrenceValuesState.value =
                        Gson().toJson(mutablePairs)
                    formsetEnabledState.value = true
                }
            }
            .onFailure { error ->
                errorState.value = (error as? Exception ?: Exception(error)).extractErrorMessage(
                    "Odpovědné osoby se nepodařilo načíst.",
                    null
                )
            }
    }
}
