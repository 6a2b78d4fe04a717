// Stand-in for the app's server: the creation builder's ticket issuance of a draft node, prepared for one ride and issued as a ticket-workshop package.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.format.DateTimeFormatter

/**
 * `GET/POST organizations/{o}/creation/drafts/{d}/issuance/{n}/`: a draft's node of kind "ticket_issuance"
 * (its event: `event` directly, or `event_node`, the draft's event node once applied; its planned
 * `quantities` by ticket type name) reviewed against the event's rides (CreationIssuanceReviewDto): each
 * ride with what the plan costs on it, or why it cannot take it. A planned name is the ride's ticket type
 * of that name, else, while the event has no type of that name in the workshop, its public ticket offer.
 * Preparing (managers, confirmed, the draft's revision and the review's fingerprint still current) makes
 * the offers the plan uses the event's ticket types and keeps the plan for the chosen ride in
 * state.creationIssuances; the ticket workshop's package POST issues it once (Ticketing.createPackage).
 */
internal object CreationIssuance {
    private fun nodeOf(state: ServerState, call: Call, organization: Organization) = Creation.eventNodeOf(state, call, organization, "ticket_issuance")

    private fun nodes(draft: JsonObject) = draft.obj("payload")?.obj("bundle")?.arr("nodes")?.map { it.asJsonObject }.orEmpty()

    /** The node's event: its own, else the one its event node made; null until made. */
    private fun eventOf(state: ServerState, organization: Organization, draft: JsonObject, node: JsonObject): ManagedEvent? {
        val id = node.str("event") ?: node.str("event_node")?.let { ref -> nodes(draft).firstOrNull { it.str("id") == ref && it.str("kind") == "event" }?.str("event") }
        return id?.let(state.events::get)?.takeIf { it.organizationId == organization.id }
    }

    /** The planned counts by ticket type name, those above zero. */
    private fun plan(node: JsonObject): List<Pair<String, Int>> = node.obj("quantities")?.entrySet().orEmpty()
        .mapNotNull { (name, count) -> count.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.let { name to it.asInt } }
        .filter { it.second > 0 }

    /** A planned ticket type on a ride: its workshop type (null while only the event's offer), name, price and count. */
    private class Planned(val typeId: Long?, val name: String, val price: BigDecimal, val count: Int)

    /** The plan on [ride]: the planned types it offers, and the names it does not. */
    private fun onRide(state: ServerState, event: ManagedEvent, ride: Ride, plan: List<Pair<String, Int>>): Pair<List<Planned>, List<String>> {
        val types = Ticketing.ticketTypesJson(state, event.id, ride.id)
        val eventTypes = Ticketing.ticketTypesJson(state, event.id)
        val found = plan.map { (name, count) ->
            name to (types.firstOrNull { it.str("name").equals(name, true) }?.let { Planned(it.long("id"), it.str("name")!!, BigDecimal(it.str("price")), count) }
                ?: PublicReservations.offers(event).firstOrNull { it.str("name").equals(name, true) }?.takeIf { eventTypes.none { t -> t.str("name").equals(name, true) } }
                    ?.let { Planned(null, it.str("name")!!, BigDecimal(it.str("price_czk")), count) })
        }
        return found.mapNotNull { it.second } to found.filter { it.second == null }.map { it.first }
    }

    private fun configurationError(missing: List<String>) = when (missing.size) {
        0 -> null
        1 -> "Jízda nenabízí typ jízdenky ${missing[0]}."
        else -> "Jízda nenabízí typy jízdenek ${missing.joinToString(", ")}."
    }

    private fun price(planned: List<Planned>) =
        planned.fold(BigDecimal.ZERO) { sum, it -> sum + it.price * it.count.toBigDecimal() }.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The draft's revision, the node and the chosen ride ([rideId]) as one fingerprint. */
    private fun fingerprint(draft: JsonObject, node: JsonObject, rideId: Long?) =
        Creation.fingerprint(draft, node.deepCopy().apply { addProperty("selected_ride_id", rideId) })

    /** The node's last preparation. */
    private fun preparationOf(state: ServerState, draft: JsonObject, node: JsonObject) =
        state.creationIssuances.values.lastOrNull { it.str("draft") == draft.str("id") && it.str("node") == node.str("id") }

    /** CreationIssuanceReviewDto of the node for the ride [requested] (a ride id as sent), else its prepared ride. */
    private fun reviewJson(state: ServerState, organization: Organization, draft: JsonObject, node: JsonObject, requested: String?, limit: Int): JsonObject {
        val event = eventOf(state, organization, draft, node)
        val rides = event?.let { e -> state.rides.values.filter { it.eventId == e.id }.sortedBy { it.startsAt } }.orEmpty()
        val plan = plan(node)
        val prepared = preparationOf(state, draft, node)
        val asked = requested?.let { id -> rides.firstOrNull { it.id.toString() == id } }
        val ride = asked ?: prepared?.long("ride_id")?.let { id -> rides.firstOrNull { it.id == id } }
        val fingerprint = fingerprint(draft, node, ride?.id)
        val onRides = rides.associateWith { onRide(state, event!!, it, plan) }
        val (offered, missing) = ride?.let(onRides::getValue) ?: (emptyList<Planned>() to emptyList())
        fun issue(field: String, message: String) = json("node_id" to node.str("id"), "field" to field, "message" to message)
        val issues = listOfNotNull(
            issue("event", "Akce konceptu ještě nebyla vytvořena.").takeIf { event == null },
            issue("ride_id", "Jízda nepatří k akci.").takeIf { event != null && requested != null && asked == null },
            issue("ride_id", if (rides.isEmpty()) "Akce nemá žádnou jízdu." else "Vyberte jízdu akce.").takeIf { event != null && requested == null && ride == null },
            issue("quantities", "Návrh neurčuje počty jízdenek.").takeIf { plan.isEmpty() },
            configurationError(missing)?.let { issue("quantities", it) },
            issue("package_id", "Jízdenky z tohoto návrhu už byly vydány.").takeIf { prepared?.str("package") != null },
        )
        val current = prepared != null && prepared.str("package") == null && prepared.long("ride_id") == ride?.id && prepared.str("fingerprint") == fingerprint
        val time = DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return json(
            "schema" to "ticket_issuance", "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"),
            "rides" to rides.map { r ->
                val (planned, absent) = onRides.getValue(r)
                json("ride_id" to r.id, "label" to time.format(r.startsAt), "name" to (r.routeName ?: event!!.title), "price" to price(planned), "configuration_error" to configurationError(absent))
            },
            "selected_ride_id" to ride?.id, "quantity" to plan.sumOf { it.second }, "issues" to issues, "can_prepare" to issues.isEmpty(),
            "fingerprint" to fingerprint, "prepared_id" to prepared?.long("id"), "prepared_fingerprint" to prepared?.str("fingerprint"),
            "prepared_current" to current, "package_id" to prepared?.str("package"), "event" to event?.let { Ticketing.workshopEventJson(state, it) },
            "quantities" to (if (current) prepared!!.obj("quantities") else offered.filter { it.typeId != null }.associate { it.typeId.toString() to it.count }),
            "limits" to Ticketing.limitsJson(limit),
        )
    }

    /** `GET …/issuance/{n}/[?ride_id=]`: the node's review for that ride, else for its prepared one. */
    fun review(state: ServerState, call: Call, organization: Organization, limit: Int): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        return ok(reviewJson(state, organization, draft, node, call.query("ride_id")?.takeIf { it.isNotBlank() }, limit))
    }

    /**
     * `POST …/issuance/{n}/` (managers): the plan prepared for `ride_id` with the draft's revision and the review's
     * fingerprint (else 409), confirmed and without issues (else 400); the same preparation again answers the kept one.
     */
    fun prepare(state: ServerState, call: Call, organization: Organization, limit: Int): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        val rideId = call.body.long("ride_id") ?: fail(detail(400, "Vyberte jízdu akce.", "unknown_ride"))
        Creation.requireCurrent(call, draft, node.deepCopy().apply { addProperty("selected_ride_id", rideId) }, "kontrolu")
        if (call.body.bool("confirmed") != true) fail(detail(400, "Vydání jízdenek je třeba potvrdit.", "not_confirmed"))
        reviewJson(state, organization, draft, node, rideId.toString(), limit).arr("issues").firstOrNull()
            ?.let { fail(detail(400, it.asJsonObject.str("message")!!, "invalid")) }
        val event = eventOf(state, organization, draft, node)!!
        val ride = state.rides.getValue(rideId)
        onRide(state, event, ride, plan(node)).first.filter { it.typeId == null }
            .forEach { Ticketing.describeTicketType(Ticketing.newTicketType(state, event.id), it.name, it.price, null) }
        val quantities = onRide(state, event, ride, plan(node)).first.associate { it.typeId.toString() to it.count }
        val fingerprint = fingerprint(draft, node, rideId)
        val prepared = preparationOf(state, draft, node)?.takeIf { it.str("package") == null && it.long("ride_id") == rideId && it.str("fingerprint") == fingerprint }
            ?: json(
                "id" to (state.creationIssuances.keys.maxOrNull() ?: 0L) + 1, "draft" to draft.str("id"), "node" to node.str("id"),
                "event" to event.id, "ride_id" to rideId, "fingerprint" to fingerprint, "package" to null,
            ).also { state.creationIssuances[it.long("id")!!] = it }
        prepared.add("quantities", toJson(quantities))
        return ok(reviewJson(state, organization, draft, node, rideId.toString(), limit))
    }

    /**
     * The kept preparation [id] of [ride] that a package POST names with [fingerprint]: its node's last one,
     * its fingerprint still the node's, not yet issued (else refused).
     */
    fun preparationFor(state: ServerState, id: Long, ride: Ride, fingerprint: String?): JsonObject {
        val prepared = state.creationIssuances[id]?.takeIf { it.str("event") == ride.eventId && it.long("ride_id") == ride.id }
            ?: fail(detail(400, "Příprava vydání pro tuto jízdu neexistuje.", "unknown_preparation"))
        if (prepared.str("package") != null) fail(detail(409, "Z této přípravy už byl vydán balíček.", "already_issued"))
        val draft = state.creationDrafts[prepared.str("draft")]
        val node = draft?.let { nodes(it).firstOrNull { n -> n.str("id") == prepared.str("node") && n.str("kind") == "ticket_issuance" } }
        val current = node != null && preparationOf(state, draft, node) === prepared && fingerprint(draft, node, ride.id) == prepared.str("fingerprint")
        if (fingerprint != prepared.str("fingerprint") || !current) fail(detail(409, "Příprava vydání se mezitím změnila. Načtěte kontrolu znovu.", "stale_preparation"))
        return prepared
    }
}
