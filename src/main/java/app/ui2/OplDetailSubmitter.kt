/*
 * Six-argument callback that starts a save of an edited entry. It casts its untyped arguments in
 * order to status, priority, nullable due date, rejection, notes and status note, then flags the
 * save as running and clears any earlier error. Finally it launches updateOplAdminEntry, which
 * gets the entry and every shared state, so results come back only through those states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OplDetailSubmitter(val detailState: MutableState<OplAdminDetailDto?>, val scope: CoroutineScope, val application: M131Application, val savingState: MutableState<Any?>, val errorState: MutableState<Any?>, val pendingState: MutableState<Any?>, val detailsState: MutableState<Any?>, val messageState: v0.a0_2) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        val status = p0 as String
        val priorityValue = p1 as String
        val dueDate = p2 as Long?
        val rejection = p3 as String
        val notes = p4 as String
        val statusNote = p5 as String
        // Needs a loaded detail: a null detailState throws here, before the saving flag is
        // touched.
        val entry = detailState.value!!.entry
        savingState.value = true
        errorState.value = null
        
        // The state casts are unchecked, and the call returns Unit at once while the coroutine
        // runs later.
        scope.launch { updateOplAdminEntry(application, entry, status, priorityValue, dueDate, rejection, notes, statusNote, detailState, pendingState as MutableState<Boolean>, detailsState as MutableState<String?>, messageState, errorState as MutableState<String?>, savingState as MutableState<Boolean>) }
        return Unit
    }
}
