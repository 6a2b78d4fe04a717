/*
 * Runs a detail request and, on success, hands the result and lineId to
 * RegularLineEditor.applyDetail; on failure it stores an error formatted with errorPrefix in
 * dataState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.regularLineDetailLoader2(
    request: suspend () -> RegularLineDetailDto,
    lineId: String,
    detailState: MutableState<RegularLineDetailDto?>,
    loadingState: MutableState<Boolean>,
    dataState: MutableState<String?>,
    busyState: MutableState<Boolean>,
    errorPrefix: String,
    refreshing: MutableState<Boolean>,
) {
    runCatching { request() }
        .onSuccess { dto ->
            RegularLineEditor.applyDetail(
                choices = detailState,
                selectedLine = loadingState,
                error = dataState,
                message = busyState,
                detail = dto,
                successMessage = lineId,
            )
        }
        .onFailure { error ->
            dataState.value = RegularLineEditor.formatError(errorPrefix, error)
        }
    // Runs after either outcome because runCatching catches the request's exception, so refreshing
    // is cleared to false even when loading fails.
    RegularLineEditor.setToggleState(refreshing, false)
}
