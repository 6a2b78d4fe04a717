package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventTimetableDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the route editor of [event]'s timetable (TimetableActions kind 1): loads the timetable
 * into [timetable], clears the old [message] and hands the loaded timetable to [onLoaded]. [busy]
 * is set while it loads; a failure shows its text in [error]. Without an organization or a loaded
 * event nothing starts, as the save beside it does.
 */
@Suppress("UNCHECKED_CAST")
fun RegularLineEditor.startLoading(
    organization: OrganizationEntity?,
    scope: CoroutineScope,
    event: MutableState<ManagedEventDto?>,
    busy: MutableState<Boolean>,
    error: MutableState<Any?>,
    application: M131Application,
    timetable: MutableState<Any?>,
    message: MutableState<Any?>,
    onLoaded: (Any?) -> Unit,
) {
    val org = organization ?: return
    val current = event.value ?: return
    busy.value = true
    error.value = null
    scope.launch {
        runCatching { application.repository.managedEventTimetable(org.id, current.id) }
            .onSuccess {
                (timetable as MutableState<ManagedEventTimetableDto?>).value = it
                message.value = null
                onLoaded(it)
            }
            .onFailure { error.value = ManagedEventComposables.wrapError("Jízdní řád se nepodařilo načíst.", it) }
        busy.value = false
    }
}
