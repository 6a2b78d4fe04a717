package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A ticket workshop action (WorkshopEventCallbacks' revision publishing): [task] runs on [scope] while [busy];
 * done, [success] goes into [message]; a failure's message into [error]. The target, selection and extra states
 * are handed on by the caller and not read here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun runTicketAction(
    task: suspend () -> Unit, scope: CoroutineScope, application: M131Application, success: String,
    busy: MutableState<*>, error: MutableState<*>, target: MutableState<*>, message: MutableState<*>,
    selection: MutableState<*>, extra: MutableState<*>,
) = scope.launch {
    (busy as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    try {
        task()
        (message as MutableState<Any?>).value = success
    } catch (e: Exception) {
        error.value = e.errorMessage()
    } finally {
        busy.value = false
    }
}
