/*
 * Loads one regular line's detail for an organization as a coroutine body and routes the outcome
 * into Compose state. Success goes through RegularLineEditor.applyDetail, a failure becomes an
 * error message, and the loading flag is cleared afterwards.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RegularLineDetailLoader3(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val regularLine: RegularLineDetailDto,
    private val detailState: MutableState<RegularLineDetailDto?>,
    private val dataState: MutableState<RegularLineDetailDto?>,
    private val errorState: MutableState<String?>,
    private val contentState: MutableState<MutableState<RegularLineDetailDto?>?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            application.repository.regularLines.detail(
                organization.id, regularLine.id
            )
        }
        result.onSuccess {
            RegularLineEditor.applyDetail(detailState, dataState, errorState, contentState, it, null)
        }
        result.onFailure {
            // runCatching also catches cancellation, so it is rethrown to let the coroutine stop.
            // On that path the loading flag below is never cleared.
            if (it is CancellationException) throw it
            errorState.value = failureMessage("Detail linky se nepodařilo načíst.", it)
        }
        loadingState.value = false
    }
}
