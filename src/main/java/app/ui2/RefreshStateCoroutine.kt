/*
 * Suspending wrapper that delegates to loadNetworks with the application and flag state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

private suspend fun refreshState(
    application: M131Application,
    flagState: MutableState<Boolean>,
) {
    loadNetworks(application, flagState)
}
