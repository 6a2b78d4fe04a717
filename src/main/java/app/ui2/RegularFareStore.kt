/*
 * Holds regular-fare editing state as a StateFlow, with the catalog from the remote, a form draft
 * and its baseline. load clears the form and sets a notice before fetching the catalog. selectFare
 * seeds form and baseline with the same draft, and updateSelected edits it. execute runs a
 * suspending action under a busy flag that blocks re-entry and turns failures into error and field
 * errors.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularFareRemote
import cz.valrator.kontrola.data.RegularFareWrittenDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RegularFareStore(internal val remote: RegularFareRemote) {
    internal val _state = MutableStateFlow(RegularFareState(null, null, null, false, false, null, emptyMap(), null))
    val state: StateFlow<RegularFareState> = _state.asStateFlow()
    internal var loading = false

    suspend fun load(written: RegularFareWrittenDto, reason: String) {
        val preserved = written.projection.preserved.size
        // For example, reason "Hotovo." with 2 preserved entries yields the reason, the no-tickets
        // sentence and a sentence naming 2. With 0 preserved entries the last sentence is left
        // out.
        _state.value = _state.value.copy(catalog = null, form = null, baseline = null, notice = reason + " Žádné jízdenky nebyly vydány." + (if (preserved > 0) " U $preserved použitých nebo ručně upravených cen zůstaly původní údaje." else ""))
        val catalog = remote.list()
        _state.value = _state.value.copy(catalog = catalog, denied = false)
    }

    fun selectFare(fareId: String?) {
        val s = state.value; val c = s.catalog ?: return; if (s.busy || s.denied || s.isDirty) return
        // An unknown fareId returns without any change, while a null id starts an empty, active
        // draft.
        val selected = if (fareId != null) c.results.firstOrNull { it.id == fareId } ?: return else null
        val next = if (selected != null) RegularFareDraft(c.revision, selected, selected.name, selected.price, selected.trainServiceId, selected.templateId, selected.isActive) else RegularFareDraft(c.revision, null, "", "", null, null, true)
        _state.value = _state.value.copy(form = next, baseline = next, error = null, fieldErrors = emptyMap(), notice = null)
    }

    fun refresh(force: Boolean) { if (!state.value.busy && (force || !state.value.isDirty)) _state.value = _state.value.copy(form = null, baseline = null, error = null, fieldErrors = emptyMap()) }

    fun updateSelected(edit: (RegularFareDraft) -> RegularFareDraft) {
        val s = state.value
        val f = if (s.canEditCatalog) s.form else null
        // The result keeps the form's revision and original, so the edit lambda cannot change
        // them.
        if (f != null) _state.value = _state.value.copy(form = edit(f).copy(revision = f.revision, original = f.original))
    }

    suspend fun execute(block: suspend () -> Unit) {
        if (_state.value.busy) return
        _state.value = _state.value.copy(busy = true, error = null, fieldErrors = emptyMap())
        // Cancellation is rethrown instead of recorded, and finally clears busy in every outcome.
        try { block() } catch (ex: CancellationException) { throw ex } catch (ex: Exception) { val fields = BoardingValidator.toFieldErrors(ex); _state.value = _state.value.copy(error = ex.message, fieldErrors = fields) } finally { _state.value = reset(_state.value) }
    }

    fun reset(value: RegularFareState) = value.copy(busy = false)
}
