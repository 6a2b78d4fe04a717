/*
 * Holds the ticket layout editor's state in one StateFlow and moves it through loading, editing
 * and building a save request. refresh fetches the server copy, and applyEditorDto stores it
 * together with a separate deep copy that serves as the editable layout. updateLayout changes a
 * further copy and recomputes dirty against the loaded document. buildWriteRequest packs the
 * edited layout, the loaded revision and the date confirmation. runGuarded wraps remote work
 * behind the busy flag and turns failures into error, denied and conflict flags.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.data.TicketLayoutEditorDto
import cz.valrator.kontrola.data.TicketLayoutRemote
import cz.valrator.kontrola.data.TicketLayoutWriteRequest
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TicketLayoutViewModel2(
    internal val remote: TicketLayoutRemote,
) {
    /**
     * Starts with every field null or false. It is internal so that the companion helpers can
     * write it directly.
     */
    internal val state = MutableStateFlow(TicketLayoutState(null, null, false, false, false, false, false, null, null, null, null, null))
    val uiState: StateFlow<TicketLayoutState> = state.asStateFlow()

    fun updateLayout(mutate: JsonObject.() -> Unit) {
        val editable = uiState.value
        // Edits are silently dropped when the state is not editable or no layout has been loaded
        // yet.
        if (!editable.editable) return
        val layout = editable.layout ?: return
        // Edits are applied to a copy so the loaded document stays untouched.
        val next = layout.deepCopy().apply(mutate)
        setState {
            // Dirty compares the edited JSON with the loaded layout by structure, and the date
            // confirmation with the server's value. For example, changing a value and then
            // changing it back makes dirty false again.
            it.copy(
                layout = next,
                dirty = next != it.document?.layout || it.dateConfirmed != it.document?.dateSafetyConfirmed,
                notice = null,
                preview = null,
            )
        }
    }

    /**
     * Runs refresh under the busy guard, so a failed load ends up in the error state instead of
     * propagating to the caller.
     */
    suspend fun load(confirm: Boolean) {
        runGuarded { refresh() }
    }

    /** Loads the server copy of the layout into the editor (TicketFlowActionRunner runs it guarded). */
    suspend fun refresh() {
        val loaded = remote.load()
        applyEditorDto(this, loaded)
    }

    private fun setState(transform: (TicketLayoutState) -> TicketLayoutState) {
        state.value = transform(state.value)
    }

    /** Applies a state transform given as a plain function (the state kinds of TicketLayoutAction). */
    internal fun updateState(transform: (Any?) -> Any?) = setState { transform(it) as TicketLayoutState }

    suspend fun runGuarded(block: suspend () -> Unit) {
        // A call made while busy is set returns without running block.
        if (state.value.busy) return
        setState { it.copy(busy = true, error = null, notice = null) }
        try {
            block()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // 401 or 403 sets denied and 409 sets conflict. Any other failure resets both flags to
            // false and keeps only the message, falling back to the Czech text when the message is
            // null.
            val denied = error is HttpException && setOf(401, 403).contains(error.code())
            setState {
                it.copy(
                    error = error.message ?: "Šablonu se nepodařilo zpracovat.",
                    denied = denied,
                    conflict = (error as? HttpException)?.code() == 409,
                )
            }
        } finally {
            // Busy is cleared on every exit path: success, handled error or cancellation.
            setState { reset(it) }
        }
    }

    companion object {
        private fun reset(state: TicketLayoutState): TicketLayoutState =
            state.copy(
                busy = false,
            )

        internal fun applyEditorDto(
            vm: TicketLayoutViewModel2,
            dto: TicketLayoutEditorDto,
        ) {
            // The document is replaced and dirty, denied, conflict and preview are reset. Error,
            // notice and busy keep their current values.
            val current = vm.state.value
            vm.state.value =
                current.copy(
                    document = dto,
                    layout = dto.layout.deepCopy(),
                    dateConfirmed = dto.dateSafetyConfirmed,
                    dirty = false,
                    denied = false,
                    conflict = false,
                    preview = null,
                )
        }

        internal fun buildWriteRequest(vm: TicketLayoutViewModel2): TicketLayoutWriteRequest {
            val s = vm.uiState.value
            val doc = s.document
            // Throws IllegalArgumentException with the Czech message when access is denied, no
            // document is loaded, the document is not writable, or a conflict is flagged. Under
            // runGuarded, that message becomes the error text.
            require(!s.denied && doc != null && doc.canWrite && !s.conflict) { "Obnovte oprávnění nebo porovnejte změněnou šablonu." }
            val layoutObj =
                requireNotNull(s.layout).let {
                    // Copied so that later edits to the state cannot change the request after it
                    // is built.
                    it.deepCopy()
                }
            // The revision comes from the loaded document, not from the edits.
            return TicketLayoutWriteRequest(
                revision = doc.revision,
                layout = layoutObj,
                dateSafetyConfirmed = s.dateConfirmed,
            )
        }
    }
}
