/*
 * Loads one page of system errors filtered by source, start date, page and severity, and stores
 * the result or an error message in Compose state. It does nothing while a request is marked
 * active. Otherwise it sets loading and clears the old message before calling the repository. On
 * success it pulls the pager back when the pager points past the returned page count.
 */
package app.ui2

import androidx.compose.runtime.IntState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemErrorListDto
import kotlin.coroutines.cancellation.CancellationException

@Suppress("unused")
private suspend fun loadSystemErrors(
    activeRequestState: androidx.compose.runtime.MutableState<String?>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    errorMessageState: androidx.compose.runtime.MutableState<String?>,
    application: M131Application,
    sourceState: androidx.compose.runtime.State<String?>,
    dateFromState: androidx.compose.runtime.State<String?>,
    pageState: androidx.compose.runtime.State<Int?>,
    severityState: androidx.compose.runtime.State<String?>,
    pager: IntState,
    resultState: androidx.compose.runtime.MutableState<SystemErrorListDto?>
) {
    // Returns before touching loading or error state, so an active request keeps its own
    // indicators.
    if (activeRequestState.value != null) return
    loadingState.value = true; errorMessageState.value = null
    runCatching { application.repository.systemErrors(sourceState.value, dateFromState.value, pageState.value, severityState.value, pager.value) }
        .onSuccess {
            resultState.value = it
            // For example, pager 7 with 4 pages becomes 4. With 0 pages the pager is left
            // unchanged.
            if (pager.value > it.pages && it.pages > 0) (pager as androidx.compose.runtime.MutableIntState).intValue = it.pages
        }
        .onFailure {
            // Loading is reset here because the rethrow skips the final reset.
            if (it is CancellationException) { loadingState.value = false; throw it }
            // Throwables that are not Exceptions get the fixed Czech fallback text instead of an
            // extracted message.
            errorMessageState.value = if (it is Exception) BookingScreenUtils.extractErrorMessage(it, "Evidenci chyb se nepodařilo načíst.") else "Evidenci chyb se nepodařilo načíst."
        }
    loadingState.value = false
}
