/*
 * Fetches the OPL requests into requests, or on failure stores the exception message, falling back
 * to a fixed Czech text, in errorMessage; loading is cleared either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

suspend fun loadOplRequestsJob(
    application: M131Application,
    requests: MutableState<List<Any?>?>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    runCatching { application.repository.oplRequests() }
        .onSuccess { requests.value = it }
        .onFailure { errorMessage.value = it.message ?: "Žádosti se nepodařilo načíst." }
    loading.value = false
}
