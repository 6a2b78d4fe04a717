package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

/**
 * Reloads the OSM network administrations (GET system/rail/networks/ without ids) and puts the
 * network list into [resultState]. Callers of the network administration (activate, prepare,
 * save configuration) run it after their action succeeded.
 * Guess: the state receives the list of networks; the callers hand it in under various types.
 */
suspend fun loadNetworks(application: M131Application, resultState: MutableState<*>) {
    val response = application.repository.systemRailNetworks(null, null)
    @Suppress("UNCHECKED_CAST")
    (resultState as MutableState<Any?>).value = response.networks
}
