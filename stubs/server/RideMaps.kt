// Stand-in for the app's server: a ride's map (its route, stops and the train's position) for the ride map screen.
package server

import com.google.gson.JsonObject
import java.time.Duration

/**
 * `GET rides/{id}/map/`: the ride's route and stops from the data file (`ride_maps`, by ride id: the route's
 * name and colour, each stop's coordinates and its minutes after the ride's start) and the train: the newest
 * position shared by the crew's active session (TrainLocations), else the place its timetable gives it now,
 * between the two stops around this minute. Seen by those who see the ride; a catalogue ride's by anyone (`publicMap`).
 */
internal object RideMaps {
    fun map(state: ServerState, call: Call): Reply {
        val ride = state.ridesVisibleTo(call.account).firstOrNull { it.id == call.param("id").toLongOrNull() }
            ?: return detail(404, "Nenalezeno.", "not_found")
        return payload(state, ride)
    }

    /** `GET public/rides/{id}/map/` (the catalogue ride's `map_url`): the same map of a ride of a catalogue event, without sign-in. */
    fun publicMap(state: ServerState, call: Call, catalogue: List<ManagedEvent>): Reply {
        val ride = state.rides[call.param("id").toLongOrNull()]?.takeIf { ride -> catalogue.any { it.id == ride.eventId } }
            ?: return detail(404, "Nenalezeno.", "not_found")
        return payload(state, ride)
    }

    /** The catalogue ride's `map_url`, relative to the API base: its public map, or "" when it has none. */
    fun publicUrl(state: ServerState, ride: Ride): String = if (state.rideMaps.has(ride.id.toString())) "public/rides/${ride.id}/map/" else ""

    private fun payload(state: ServerState, ride: Ride): Reply {
        val map = state.rideMaps.get(ride.id.toString())?.asJsonObject ?: return detail(404, "Jízda nemá mapu.", "not_found")
        val stops = map.getAsJsonArray("stops").map { it.asJsonObject }
        val stopJson = stops.mapIndexed { index, stop ->
            json("id" to "${ride.id}-${index + 1}", "name" to stop.get("name").asString, "latitude" to stop.get("latitude").asDouble,
                "longitude" to stop.get("longitude").asDouble,
                "departure" to state.format(ride.startsAt.plusSeconds(stop.get("minutes").asLong * 60)))
        }
        val line = json("type" to "LineString", "coordinates" to stops.map { listOf(it.get("longitude").asDouble, it.get("latitude").asDouble) })
        return ok(json(
            "ride_id" to ride.id, "label" to "${ride.eventTitle} · ${ride.routeName.orEmpty()}", "refresh_seconds" to 30,
            "routes" to listOf(json("id" to "ride-${ride.id}", "name" to ride.routeName, "color" to map.get("color")?.asString, "geometry" to line)),
            "stops" to stopJson, "vehicles" to listOf(train(state, ride, stops)),
        ))
    }

    private fun train(state: ServerState, ride: Ride, stops: List<JsonObject>): JsonObject {
        val minutes = Duration.between(ride.startsAt, state.now()).seconds / 60.0
        // The next stop is the first one the timetable has not reached yet; the train stands at the last one after it.
        val next = stops.indexOfFirst { it.get("minutes").asDouble > minutes }
        val shared = state.trainLocationShares.values.lastOrNull { it.rideId == ride.id && it.endedAt == null && it.samples.isNotEmpty() }
            ?.samples?.values?.last()
        val (latitude, longitude) = if (shared != null) shared.get("latitude").asDouble to shared.get("longitude").asDouble else when (next) {
            -1 -> stops.last().let { it.get("latitude").asDouble to it.get("longitude").asDouble }
            0 -> stops.first().let { it.get("latitude").asDouble to it.get("longitude").asDouble }
            else -> {
                val (from, to) = stops[next - 1] to stops[next]
                val part = (minutes - from.get("minutes").asDouble) / (to.get("minutes").asDouble - from.get("minutes").asDouble)
                fun between(key: String) = from.get(key).asDouble + (to.get(key).asDouble - from.get(key).asDouble) * part
                between("latitude") to between("longitude")
            }
        }
        val (stateCode, stateLabel) = when (next) {
            -1 -> "arrived" to "V cíli"
            0 -> "waiting" to "Před odjezdem"
            else -> "running" to "Na trase"
        }
        return json(
            "title" to (ride.consistName ?: ride.eventTitle), "state" to stateCode, "state_label" to stateLabel,
            "latitude" to latitude, "longitude" to longitude, "source" to if (shared != null) "shared" else "timetable",
            "source_label" to if (shared != null) "Poloha sdílená vlakovou četou" else "Poloha podle jízdního řádu",
            "recorded_at" to shared?.get("recorded_at")?.asString, "next_stop" to stops.getOrNull(next)?.get("name")?.asString,
        )
    }
}
