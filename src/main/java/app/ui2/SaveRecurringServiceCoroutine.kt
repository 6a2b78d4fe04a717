/*
 * Produces a suspend lambda that callers launch in a CoroutineScope; it hands the refresh and the
 * busy flag to BusyFlagController and takes error text from BookingScreenUtils.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

// Runs the save action, refreshes on success, reports failures and always clears the busy flag.
fun saveRecurringServiceCoroutine(
    saveAction: suspend () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    draftName: String,
    applicationKey: MutableState<Any?>,
    draftState: MutableState<Any?>,
    errorMessage: MutableState<String?>,
    onDismiss: MutableState<Any?>,
    refresh: MutableState<Any?>,
    busy: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val result = runCatching { saveAction() }
    val ex = result.exceptionOrNull()

    if (result.isSuccess) {
        // Only a normal return from saveAction triggers the refresh; anything thrown goes to the
        // error branch instead.
        BusyFlagController.refreshAfterSave(applicationKey, scope, draftState, errorMessage, application, draftName, onDismiss, refresh)
    }

    if (ex != null) {
        // The message is taken from the exception, with the given text as fallback.
        errorMessage.value = BookingScreenUtils.extractErrorMessage(ex as Exception, "Změnu se nepodařilo uložit.", null)
    }
    BusyFlagController.setBusy(busy, false)
}
