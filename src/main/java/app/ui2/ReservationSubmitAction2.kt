/*
 * Two click handlers act on a managed reservation: one launches a guarantee task and the other
 * saves the internal note. Each first asks BoardingValidator about its busy flag and returns early
 * if told so. Otherwise it raises the flag, clears the error and launches a task in the given
 * scope. The task is passed the busy and error holders.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReservationSubmitAction2(
    private val scope: CoroutineScope,
    private val submittingState: MutableState<Boolean>,
    private val noteState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val entityId: String,
    private val lineId: String,
    private val reservation: ManagedReservationDto,
    private val onDone: (ManagedReservationDto) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (BoardingValidator.isLocked(submittingState)) {
            return
        }
        // All three states are set synchronously, before the launch, so they hold from the moment
        // of the tap rather than from when the coroutine starts.
        submittingState.value = true
        noteState.value = true
        errorState.value = null
        // onDone receives only the reservation field of the task's result.
        scope.launch(
            block = ForceReservationGuarantee(
                application, entityId, lineId, reservation, { onDone(it.reservation) }, errorState, submittingState
            )
        )
    }
}

internal class ReservationNoteSaveAction(
    private val scope: CoroutineScope,
    private val savingState: MutableState<Boolean>,
    private val noteState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val onSaved: (ManagedReservationDto) -> Unit,
    private val application: M131Application,
    private val entityId: String,
    private val lineId: String,
    private val reservation: ManagedReservationDto
) : () -> Unit {
    override fun invoke() {
        if (BoardingValidator.isSaving(savingState)) {
            return
        }
        // The length check uses the trimmed text, but the task receives noteState itself. Counting
        // code points means 5000 emoji, each two UTF-16 chars long with a String length of 10000,
        // still pass.
        val note = noteState.value.trim()
        // The internal note is limited to 5000 code points.
        val error = if (note.codePointCount(0, note.length) > 5000) {
            "Interní poznámka může mít nejvýše 5000 znaků."
        } else {
            null
        }
        // A note that is too long only sets the error. The saving flag stays untouched and nothing
        // is launched.
        if (error != null) {
            errorState.value = error
        } else {
            savingState.value = true
            errorState.value = null
            scope.launch(
                block = SaveReservationNoteTask(
                    onSaved, application, entityId, lineId, reservation, noteState, errorState, savingState, null
                )
            )
        }
    }
}
