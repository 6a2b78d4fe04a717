// Stand-in for the app's server: the trial purchase of an event's working price list (its fare workspace's section 5).
package server

import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * The fare workspace's trial purchase: the event's rides are the workspace's `occurrences` (each can be the trial's
 * occurrence), each with its `fare`, the ride's fare catalogue (PublicFareCatalogDto, as the app's rides carry theirs)
 * as the workspace's body prices it; `POST …/fare-workspace/` with action `trial` prices the request's `selection` (a
 * FarePreviewRequest on that catalogue) by the body sent, as FareQuoteDto lines, without keeping anything.
 */
internal object EventFareTrials {
    /** [value] in crowns with two decimals, as FareQuoteDto's amounts. */
    private fun money(value: BigDecimal) = value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    /** Puts [event]'s rides as the occurrences of [workspace], each with its fare catalogue priced by the workspace's body. */
    fun addTo(state: ServerState, event: ManagedEvent, workspace: JsonObject) {
        val body = workspace.obj("body") ?: JsonObject()
        workspace.add("occurrences", toJson(state.rides.values.filter { it.eventId == event.id }.map {
            json("id" to it.id, "label" to "${it.startsAt} · ${it.routeName.orEmpty()}", "matches_directions" to true,
                "term_exception" to false, "archived" to false, "fare" to catalog(state, event, it, body))
        }))
    }

    /**
     * The fare catalogue of [ride] by [body]: its chosen categories (named as the body or the organisation names them),
     * its route with the two ends as stops (positions 0 and 1), the body's add-ons (services) with their prices, the seats
     * left as the most people; its configuration version is the event's draft's edit version. Null without a route.
     */
    private fun catalog(state: ServerState, event: ManagedEvent, ride: Ride, body: JsonObject): JsonObject? {
        val route = state.routes.values.firstOrNull { it.name == ride.routeName } ?: return null
        val rules = body.obj("rules") ?: JsonObject()
        return json("schema" to "M131FareCatalogV1", "ride_id" to ride.id, "configuration_version" to version(state, event), "mode" to "event",
            "currency" to "CZK",
            "categories" to rules.arr("category_ids").map { it.asString }.map { id ->
                json("id" to id, "name" to name(state, rules, id), "requires_seat" to (rules.obj("category_settings")?.obj(id)?.bool("requires_seat") ?: true))
            },
            "routes" to listOf(json("occurrence_route_id" to route.id, "name" to route.name, "required" to true,
                "stops" to listOf(json("id" to 1, "name" to route.startName, "position" to 0), json("id" to 2, "name" to route.endName, "position" to 1)))),
            "services" to body.arr("services").map { it.asJsonObject }.map {
                json("id" to it.str("service_id"), "service_id" to it.str("service_id"), "name" to it.str("name"), "required" to (it.bool("required") == true),
                    "allowed_uses" to (it.str("allowed_uses")?.trim()?.toIntOrNull() ?: 1), "prices" to (it.obj("prices") ?: JsonObject()))
            },
            "max_people" to PublicReservations.seatsLeft(ride), "seat_categories" to emptyList<Any>(), "products" to listOf("single"),
            "default_product" to "single", "return_products" to emptyList<Any>())
    }

    private fun version(state: ServerState, event: ManagedEvent) = "draft-${state.eventFareDrafts[event.id]?.long("edit_version") ?: 0}"

    private fun name(state: ServerState, rules: JsonObject, id: String) =
        rules.obj("category_settings")?.obj(id)?.str("name")?.takeIf { it.isNotBlank() } ?: state.fareCategories[id]?.str("name") ?: id

    /**
     * `trial`: the request's `selection` (FarePreviewRequest: ride_id, configuration_version, fare_lines, channel) priced by
     * its body: each line's fare is its category's price components over the route (EventFares.componentFare), its price
     * per person that fare plus the required add-ons and the line's chosen ones (their prices for the category), times
     * its passengers; available while the passengers fit the ride's seats left. Refused: a ride not of [event] (400),
     * a catalogue of another draft version (409), a category the body does not price, a line without passengers or
     * without its route from the start before the end (400).
     */
    fun trial(state: ServerState, event: ManagedEvent, request: JsonObject): JsonObject {
        val body = request.obj("body") ?: fail(EventFares.refusal(400, "Chybí ceník.", "invalid"))
        val selection = request.obj("selection") ?: fail(EventFares.refusal(400, "Chybí výběr kontrolního nákupu.", "invalid"))
        val ride = selection.long("ride_id")?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: fail(EventFares.refusal(400, "Termín kontrolního nákupu nepatří k této akci.", "invalid"))
        val route = state.routes.values.firstOrNull { it.name == ride.routeName } ?: fail(EventFares.refusal(400, "Jízda nemá trasu.", "invalid"))
        if (selection.str("configuration_version") != version(state, event)) fail(EventFares.refusal(409, "Ceník se mezitím změnil. Načtěte jej znovu.", "conflict"))
        val rules = body.obj("rules") ?: JsonObject()
        val ids = rules.arr("category_ids").map { it.asString }
        val services = body.arr("services").map { it.asJsonObject }
        val lines = selection.arr("fare_lines").map { it.asJsonObject }.ifEmpty { fail(EventFares.refusal(400, "Přidejte alespoň jednu osobu.", "invalid")) }.map { line ->
            val id = line.str("category_id")?.takeIf { it in ids } ?: fail(EventFares.refusal(400, "Neznámá kategorie cestujících.", "invalid"))
            val count = line.int("quantity")?.takeIf { it > 0 } ?: fail(EventFares.refusal(400, "Zadejte počet osob.", "invalid"))
            val leg = line.arr("routes").map { it.asJsonObject }.firstOrNull { it.str("occurrence_route_id") == route.id }
                ?: fail(EventFares.refusal(400, "Vyberte cestu kontrolního nákupu.", "invalid"))
            if ((leg.int("from_position") ?: -1) != 0 || (leg.int("to_position") ?: -1) != 1) fail(EventFares.refusal(400, "Vyberte nástup před výstupem.", "invalid"))
            val chosen = line.arr("service_ids").map { it.asString }
            val fare = EventFares.componentFare(rules, id, route.distanceM)
            val addOns = services.filter { it.bool("required") == true || it.str("service_id") in chosen }
                .fold(BigDecimal.ZERO) { sum, service -> sum + (service.obj("prices")?.str(id)?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            json("category_id" to id, "name" to name(state, rules, id), "quantity" to count, "base_price_czk" to money(fare),
                "unit_price_czk" to money(fare + addOns), "line_total_czk" to money((fare + addOns) * count.toBigDecimal()))
        }
        val people = lines.sumOf { it.int("quantity")!! }
        val left = PublicReservations.seatsLeft(ride)
        return json("configuration_version" to version(state, event), "ride_id" to ride.id, "mode" to "event", "currency" to "CZK",
            "channel" to selection.str("channel"), "lines" to lines,
            "total_czk" to money(lines.fold(BigDecimal.ZERO) { sum, it -> sum + it.str("line_total_czk")!!.toBigDecimal() }),
            "availability" to json("available" to (people <= left)),
            "errors" to if (people <= left) json() else json("fare_lines" to "Na jízdě zbývá $left volných míst."))
    }
}
