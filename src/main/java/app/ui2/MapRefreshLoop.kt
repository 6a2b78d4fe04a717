/*
 * Polls the repository for map data until the coroutine is cancelled and publishes each parsed
 * payload into Compose state. The payload itself sets how long to wait before the next poll.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun refreshMap(
    rideId: Long?,
    application: M131Application,
    routeId: String?,
    errorState: MutableState<String?>,
    mapState: MutableState<NativeMapPayload?>
) {
        errorState.value = null
        mapState.value = null
        // This wait applies only until the first payload parses. After that, the last parsed value
        // keeps being used, even across failures.
        var intervalSeconds = 30
        while (true) {
            try {
                // A ride id takes precedence over the route id. If both are null, requireNotNull
                // throws, and that failure is reported like any other.
                val payload = when {
                    rideId != null -> application.repository.trainLocationMapPayload(rideId)
                    else -> application.repository.publicRouteMapPayload(requireNotNull(routeId))
                }
                mapState.value = parseRideMapRoot(payload)
                intervalSeconds = parseRefreshSeconds(payload)
                errorState.value = null
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // Before any map has loaded, the cause's own message is shown. Once a map exists,
                // the stale map stays visible with a note that it is outdated.
                errorState.value = if (mapState.value == null) cause.message ?: "Mapu se nepodařilo načíst." else "Aktualizace mapy se nezdařila; zobrazena jsou poslední dostupná data."
            }
            delay(intervalSeconds.toLong() * 1_000L)
        }
}
