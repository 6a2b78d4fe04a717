/*
 * Runs one save of a system's marketing subscriber setting through the application repository and
 * reports progress, the result message and any failure through the caller's Compose state holders.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

suspend fun MarketingSubscriberUpdate(
    application: M131Application,
    systemId: String,
    systemKind: String,
    isBusyState: MutableState<Boolean?>,
    errorMessageState: MutableState<String?>,
    responseMessageState: MutableState<String?>,
    reloadTicketState: MutableIntState
) {
    isBusyState.value = true
    // Any earlier error is cleared before the call, so only this attempt's failure can be shown.
    errorMessageState.value = null

    try {
        val response = application.repository.updateSystemMarketingSubscriber(systemId, systemKind)
        responseMessageState.value = response.message
        // The counter is raised only after a successful call, so observers reload only when
        // something was saved.
        reloadTicketState.intValue = reloadTicketState.intValue + 1
    } catch (error: Exception) {
        errorMessageState.value = error.extractErrorMessage("Změnu propagačního kontaktu se nepodařilo uložit.", null)
    } finally {
        // The busy flag is reset on both success and failure.
        isBusyState.value = false
    }
}
