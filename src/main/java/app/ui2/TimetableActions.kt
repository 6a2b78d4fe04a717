/*
 * Routes one callback either to RegularLineEditor.startLoading or to a SaveTimetableJob launched
 * in the given scope. Both paths share the event, busy, error, route and saving states. The save
 * path needs an organization and a loaded event before it does anything.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventTimetableDto
import cz.valrator.kontrola.data.ManagedTimetableWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 saves the timetable; any other kind opens the route editor.
private class TimetableActions(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity?,
    private val event: MutableState<ManagedEventDto?>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<Any?>,
    private val routeState: MutableState<Any?>,
    private val saving: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        if (kind != 0) {
            // In this path the argument must be a callback. It is cast and handed on together with
            // all captured state.
            RegularLineEditor.startLoading(organization, scope, event, busy, error, application, routeState, saving, argument as (Any?) -> Unit)
        } else {
            val request = argument as ManagedTimetableWriteRequest
            // Without an organization or a loaded event, the save stops before busy is set, so no
            // state changes.
            val org = organization ?: return
            val current = event.value ?: return
            // Busy is raised and the previous error cleared synchronously, before the job starts
            // in the scope.
            busy.value = true
            error.value = null
            @Suppress("UNCHECKED_CAST")
            scope.launch {
                SaveTimetableJob(
                    application,
                    org,
                    current,
                    request,
                    routeState as MutableState<ManagedEventTimetableDto?>,
                    saving as MutableState<String?>,
                    error as MutableState<String?>,
                    busy,
                ).run()
            }
        }
    }
}
