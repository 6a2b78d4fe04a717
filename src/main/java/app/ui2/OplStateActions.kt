package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the draft as a comment on the open OPL entry (as AddOplCommentJob does): a blank draft
 * sends nothing; the busy flag is set and the old notice cleared before launching. On success the
 * returned entry replaces the detail, the draft and the internal flag are reset, a notice is shown
 * and the reload counter goes up by one; on failure the error is shown. The busy flag is cleared
 * either way.
 */
class OplDetailSaveAction(
    private val detail: MutableState<*>,
    private val scope: CoroutineScope,
    private val draft: MutableState<*>,
    private val busy: MutableState<*>,
    private val notice: MutableState<*>,
    private val application: M131Application,
    private val internalFlag: MutableState<*>,
    private val error: MutableState<*>,
    private val reloadTick: v0.a0_2,
    private val kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        val entryId = (detail.value as OplAdminDetailDto?)?.entry?.id ?: return kotlin.Unit
        val text = (draft.value as String?).orEmpty().trim()
        if (text.isEmpty()) return kotlin.Unit
        busy.set(true)
        notice.set(null)
        error.set(null)
        scope.launch {
            runCatching {
                application.repository.addOplAdminComment(entryId, text, internalFlag.value as Boolean? ?: false)
            }.onSuccess { result ->
                detail.set(result)
                draft.set("")
                internalFlag.set(false)
                notice.set("Zpráva byla přidána.")
                reloadTick.g(reloadTick.e() + 1)
            }.onFailure { throwable ->
                error.set(throwable.describeError("Zprávu se nepodařilo přidat."))
            }
            busy.set(false)
        }
        return kotlin.Unit
    }
}

/** Sets the captured flag (kind 6: the flag that opens the OPL entry's edit dialog) to true. */
class StateResetLambda(private val kind: Int, private val state: MutableState<*>) : M5.a_2 {
    override fun a(): Any? {
        state.set(true)
        return kotlin.Unit
    }
}

/**
 * Commits the typed search text (trimmed) as the list's search query and goes back to the first
 * page, as the list's filter setters do.
 */
class ScopedStateAction(
    private val kind: Int,
    private val text: MutableState<*>,
    private val query: MutableState<*>,
    private val page: v0.a0_2,
) : M5.a_2 {
    override fun a(): Any? {
        query.set((text.value as String?).orEmpty().trim())
        page.g(0)
        return kotlin.Unit
    }
}
