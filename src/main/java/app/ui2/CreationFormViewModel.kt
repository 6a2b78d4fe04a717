/*
 * Keeps the event-form state in a MutableStateFlow and changes it only through updateState, using
 * copy-based transforms. requestEventForm loads a form from the remote and resets values,
 * baseline, files and revision. Field edits and file attachments are ignored while the form is
 * busy. executeWithLoading marks the form busy around a block and turns exceptions into an error
 * message. submitCompositionCheck sends the current values without setting busy, and applies the
 * reply only if nothing relevant changed while it waited.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEventFormRequest
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.CreationUpload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

class CreationFormViewModel(
    val remote: CreationRemote
) {
    val state = MutableStateFlow(CreationEventFormState())
    val readOnlyState = state.asStateFlow()

    /**
     * Reads the current value, applies transform and publishes the result as the new state.
     */
    fun updateState(transform: (CreationEventFormState) -> CreationEventFormState) {
        state.value = transform(state.value)
    }

    private fun CreationEventFormState.clearTransient(): CreationEventFormState =
        copy(busy = false)

    // Runs the block while the form is marked busy; skipped when another operation is running.
    suspend fun executeWithLoading(block: suspend () -> Unit) {
        // A second call made while busy returns at once without running its block.
        if (readOnlyState.value.busy) return
        // Earlier error and notice messages are cleared when a new operation starts.
        updateState { it.copy(busy = true, error = null, notice = null) }
        try {
            block()
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops, instead of showing an error.
            throw cancelled
        } catch (error: Exception) {
            updateState { it.copy(busy = false, error = AiSettingsScreens.errorMessage(error)) }
            return
        } finally {
            // Runs on success, on error and on cancellation, so busy is always reset afterwards.
            updateState { it.clearTransient() }
        }
    }

    suspend fun requestEventForm(bundleId: String, nodeId: String, showBusyState: Boolean) {
        executeWithLoading {
            val createdForm = remote.eventForm(bundleId, nodeId)
            updateState {
                it.copy(
                    bundleId = bundleId,
                    nodeId = nodeId,
                    form = createdForm,
                    values = createdForm.values ?: emptyMap(),
                    baseline = createdForm.values ?: emptyMap(),
                    files = emptyMap(),
                    revision = createdForm.draftRevision.orEmpty(),
                    busy = false,
                    error = null
                )
            }
        }
    }

    fun showError(error: Exception) {
        updateState { it.copy(error = AiSettingsScreens.errorMessage(error)) }
    }

    fun attachFile(field: String, file: CreationUpload) {
        if (readOnlyState.value.busy) return
        updateState { it.copy(files = it.files + (field to file)) }
    }

    fun setFieldValues(name: String, values: List<String>) {
        if (readOnlyState.value.busy) return
        updateState { current ->
            current.copy(
                values = current.values + (name to values.toList())
            )
        }
    }

    suspend fun submitCompositionCheck() {
        val current = readOnlyState.value
        // Returns early when the form is busy or when hasPendingActions reports nothing to send.
        if (current.busy || !current.hasPendingActions()) return
        val form = current.form ?: return
        val actions = form.actions
        if (actions.isNullOrEmpty()) return
        // Proceeds only if the loaded form offers an action whose id is composition_check.
        if (actions.none { it.id == "composition_check" }) return
        try {
            val request = CreationEventFormRequest(
                action = "composition_check",
                values = @Suppress("UNCHECKED_CAST") (current.values as Map<String, List<String>>),
                revision = current.revision,
                confirmed = false
            )
            // busy is not set during this call, so the user can keep editing; the state is
            // compared again after the reply arrives.
            val updated = remote.saveEventForm(current.bundleId, current.nodeId, request)
            // Ignore the reply when the form changed or got busy while the request was running.
            val fresh = readOnlyState.value
            if (fresh.values != current.values || fresh.files != current.files || fresh.bundleId != current.bundleId || fresh.nodeId != current.nodeId || fresh.busy) {
                return
            }
            // The server reply replaces the form and its values, and clears the pending files.
            updateState { it.copy(form = updated.form, values = updated.form.values ?: emptyMap(), files = emptyMap()) }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            val fresh = readOnlyState.value
            // The error is dropped if the values changed while the request was running.
            if (fresh.values != current.values) return
            updateState {
                it.copy(
                    error = AiSettingsScreens.errorMessage(error),
                    adviceValues = null
                )
            }
        }
    }
}
