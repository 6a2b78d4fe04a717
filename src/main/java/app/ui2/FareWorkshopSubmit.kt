package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.OplRequestDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces FareWorkshopHandler calls, written from its calls.

/**
 * Sends [request] to the fare workshop [workshopId] on [scope]: the answer replaces [dataState], a
 * failure goes to [errorState]; [onDone] runs after a success. [selectedTabState] is the tab shown,
 * which stays.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun submitFareWorkshopAction(
    scope: CoroutineScope,
    errorState: MutableState<String?>,
    dataState: MutableState<*>,
    application: M131Application,
    workshopId: String,
    selectedTabState: MutableState<String>,
    request: FareWorkshopActionRequest,
    onDone: () -> Any?,
) {
    errorState.value = null
    scope.launch {
        try {
            (dataState as MutableState<Any?>).value = application.repository.fareWorkshop.update(workshopId, request)
            onDone()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = ErrorMessages.describe(e)
        }
    }
}

/**
 * The coroutine of FareWorkshopHandler's third variant: one OPL request (region, train, route,
 * station) sent by OplRequestSender, its outcome written into the states handed over in
 * OplRequestSender's order (the requests, the sending flag, the last result, the message, the
 * error, the loading flag). [continuation] is the compiled lambda's and is not needed.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class OplRequestSenderGuard(
    private val application: M131Application,
    private val regionCode: String,
    private val trainNumber: String,
    private val routeCode: String,
    private val stationCode: String?,
    private val requests: MutableState<*>,
    private val sending: MutableState<*>,
    private val lastResult: MutableState<*>,
    private val message: MutableState<*>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OplRequestSender(
        application, regionCode, trainNumber, routeCode, stationCode.orEmpty(), requests as MutableState<List<OplRequestDto>>,
        sending as MutableState<Boolean>, lastResult as MutableState<OplRequestDto?>, message as MutableState<String?>, error, loading,
    ).send()
}
