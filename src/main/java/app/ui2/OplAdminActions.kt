/*
 * Turns a button press on an OPL admin detail screen into a launched coroutine job, chosen by
 * kind: kind 0 adds a comment to the shown entry and any other kind deletes it. Each path reads
 * the entry from the current detail and sets its busy and error states synchronously, so the UI
 * reacts before the request starts. The launched job then updates the passed states.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The three shared Any? states hold different values depending on kind:
// kind 0 uses them as note text, saving flag and error; otherwise as deleting flag, error and confirmation flag.
internal class OplAdminActions(
    private val kind: Int,
    private val detail: MutableState<OplAdminDetailDto?>,
    private val scope: CoroutineScope,
    private val noteOrDeleting: MutableState<Any?>,
    private val savingOrError: MutableState<Any?>,
    private val errorOrConfirm: MutableState<Any?>,
    private val resultState: MutableState<OplAdminDetailDto?>,
    private val resultMessage: MutableState<String?>,
    private val countState: MutableIntState,
    private val application: M131Application,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> invokeAddComment()
            else -> invokeRemoveEntry()
        }
    }

    private fun invokeAddComment() {
        // Requires a loaded detail; a null value throws before any state is changed.
        val activeDetail = detail.value!!
        val entryId = activeDetail.entry.id
        val trimmedNote = (noteOrDeleting.value as String).trim()
        // A note that is blank after trimming is dropped without touching the saving or error
        // state.
        if (trimmedNote.isEmpty()) return
        savingOrError.value = true
        errorOrConfirm.value = null
        scope.launch {
            addOplCommentJob(
                application,
                entryId,
                trimmedNote,
                resultState,
                detail,
                noteOrDeleting,
                resultMessage,
                countState,
                errorOrConfirm,
                savingOrError,
            )
        }
    }

    private fun invokeRemoveEntry() {
        val entry = detail.value!!.entry
        noteOrDeleting.value = true
        savingOrError.value = null
        errorOrConfirm.value = false
        scope.launch {
            // Arguments bind by the job's parameter names, not the field names: resultState fills
            // detail, resultMessage fills detailEntry, detail fills scope, countState fills
            // loading, and noteOrDeleting fills removeConfirmation.
            deleteOplAdminEntryAction(
                application = application,
                entry = entry,
                detail = resultState,
                detailEntry = resultMessage,
                scope = detail,
                loading = countState,
                errorState = savingOrError,
                removeConfirmation = noteOrDeleting,
            )
        }
    }
}
