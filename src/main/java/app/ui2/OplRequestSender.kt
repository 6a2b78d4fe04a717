/*
 * Creates a request through the repository from the region, train, route and station codes. It
 * then writes the outcome into shared Compose state that the screen reads.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplRequestDto

class OplRequestSender(
    private val application: M131Application,
    private val regionCode: String,
    private val trainNumber: String,
    private val routeCode: String,
    private val stationCode: String,
    private val requests: MutableState<List<OplRequestDto>>,
    private val sending: MutableState<Boolean>,
    private val lastResult: MutableState<OplRequestDto?>,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) {

    suspend fun send() {
        runCatching {
            application.repository.createOplRequest(
                regionCode,
                trainNumber,
                routeCode,
                stationCode,
            )
        }.onSuccess { created ->
            requests.value = listOf(created) + requests.value
            // These three updates happen only on success; a failure sets only error.
            sending.value = false
            lastResult.value = created
            message.value = "Žádost byla odeslána."
        }.onFailure { throwable ->
            error.value = throwable.message ?: "Žádost se nepodařilo odeslat."
        }
        // Loading clears after either outcome, because runCatching keeps a failure from skipping
        // this line.
        loading.value = false
    }
}
