/*
 * Starting this coroutine runs loadNetworks with the application and the upload state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

private class FleetSyncCoroutine(
    private val application: M131Application,
    private val uploadState: MutableState<Any?>
) {
    suspend fun run() {
        loadNetworks(application, uploadState)
    }
}
