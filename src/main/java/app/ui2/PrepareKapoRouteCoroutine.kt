/*
 * Asks the route planning repository to prepare a KAPO route and writes the outcome into Compose
 * state. On success it stores the prepared data, the stops that were sent and the default stops
 * that came back. On failure it stores a Czech error message built by describeError.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRouteKapoPrepareDto
import cz.valrator.kontrola.data.RoutePlanningRepository

internal suspend fun prepareKapoRoute(
    repository: RoutePlanningRepository,
    routeId: String,
    stops: ArrayList<String>,
    waypoints: List<String>,
    prepareState: MutableState<ManagedRouteKapoPrepareDto?>,
    stopsState: MutableState<List<String>>,
    defaultStopsState: MutableState<List<String>>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    runCatching { repository.prepareKapo(routeId, stops, waypoints) }
        .onSuccess { prepared ->
            prepareState.value = prepared
            // Records the stops as passed to the repository, not any list returned from it.
            stopsState.value = stops
            defaultStopsState.value = prepared.defaultStops
        }
        .onFailure { e ->
            errorState.value = describeError(e as Exception, "Trasu KAPO se nepodařilo ověřit.", null)
        }
    // Runs after either branch, so the loading flag is cleared whether preparation succeeded or
    // failed.
    loadingState.value = false
}
