// Stand-in for the app's server: an event's working price list (its draft rules), kept in ServerState.eventFareDrafts.
package server

import com.google.gson.JsonObject

/**
 * `GET organizations/{o}/managed-events/{e}/fare-workspace/` for the event's staff: the workspace
 * (schema M131EventFareWorkspaceV1) with the organisation's fare and seat categories and the draft's body,
 * else a body with the active categories, no rates and no rounding. `POST …/fare-workspace/`
 * (`save_draft`, for managers and dispatchers): the draft's edit version read before still current
 * (else 409), each category's rate per km and minimum fare a number of zero or more (else 400).
 * `preview` reviews the body sent: each chosen category's rate and minimum fare, a publication error
 * for a category without a rate per km, a review token tied to that body, and its price table (routes, offers: table). `publish` takes a body
 * whose review token still matches it (else 409) and that has no publication errors (else 400): it is
 * kept as the draft and as the event's published price list, whose revision counts up. `prepare_components`
 * gives a body without price components its first one (prepareComponents), `create_service` a new add-on
 * (createService), `create_category` a new passenger category (createCategory); each keeps the body as the draft.
 * `trial` prices a trial purchase by the body sent and keeps nothing (EventFareTrials, which also puts the event's
 * rides with their fare catalogues in the workspace).
 */
internal object EventFares {
    private const val SCHEMA = "M131EventFareWorkspaceV1"

    fun load(state: ServerState, found: Triple<Organization, Set<String>, ManagedEvent>): Reply = ok(workspace(state, found.first, found.third, found.second))

    private fun workspace(state: ServerState, organization: Organization, event: ManagedEvent, roles: Set<String>): JsonObject {
        val draft = state.eventFareDrafts[event.id]
        return workspace(state, organization, roles, json("id" to event.id, "title" to event.title), emptyList(), draft?.obj("body")).apply {
            add("draft", toJson(draft?.let { json("id" to it.str("id"), "edit_version" to it.long("edit_version")) }))
            add("published", toJson(state.eventFarePublished[event.id]?.let { json("revision" to it.long("revision")) }))
            EventFareTrials.addTo(state, event, this)
        }
    }

    /**
     * The workspace of [event] (its id and title) with its [occurrences]: the organisation's fare and seat categories and
     * [body], else a body with the active categories, no rates and no rounding; no draft, nothing published.
     */
    private fun workspace(state: ServerState, organization: Organization, roles: Set<String>, event: JsonObject, occurrences: List<JsonObject>, body: JsonObject?): JsonObject {
        val categories = state.fareCategories.values.filter { it.str("organization") == organization.id }.sortedBy { it.int("position") }
        return json(
            "schema" to SCHEMA, "event" to event, "occurrence_id" to null,
            "occurrences" to occurrences, "categories" to categories.map { json("id" to it.str("id"), "name" to it.str("name")) },
            "seat_categories" to state.fareSeatCategories.filter { it.str("organization") == organization.id }.map { json("id" to it.str("id"), "name" to it.str("name")) },
            "body" to (body?.deepCopy() ?: json("rules" to json(
                "category_ids" to categories.filter { it.bool("is_active") != false }.map { it.str("id") },
                "prefill" to "mileage", "rates" to JsonObject(), "rounding" to json("mode" to "none", "step" to "1"),
            ))), "draft" to null, "published" to null,
            "services" to (body?.arr("services") ?: com.google.gson.JsonArray()).map { it.asJsonObject }.map { json("id" to it.str("service_id"), "name" to it.str("name")) },
            "coverage_options" to listOf(json("id" to "directions", "label" to "Všechny cesty akce")),
            "stats" to json("count" to categories.size),
            "permissions" to json("can_edit_society" to (Roles.MANAGER in roles)),
        )
    }

    /** The event wizard's pricing workspace: a new event titled [title] with its terms as [occurrences], priced by [body]. */
    fun wizardWorkspace(state: ServerState, organization: Organization, roles: Set<String>, title: String, occurrences: List<JsonObject>, body: JsonObject?) =
        workspace(state, organization, roles, json("id" to "", "title" to title), occurrences, body)

    /** The review of the event wizard's pricing [body] in [organization] (review_token, lines, publication_errors). */
    fun wizardReview(state: ServerState, organization: Organization, body: JsonObject) = review(state, "wizard:${organization.id}", body)

    /**
     * The wizard's reviewed pricing [body] given to the new event [eventId] on a route of [distanceM] metres: each chosen
     * category with a rate becomes a ticket type of the event, named as the category, at its fare over the route (the
     * rate per km over its length, at least the minimum fare, rounded as the category's or the general rounding says),
     * mapped to it in the rules' ticket_type_mappings; the body is the event's draft and its published price list.
     */
    fun applyWizardPricing(state: ServerState, eventId: String, body: JsonObject, distanceM: Int) {
        val priced = body.deepCopy()
        val rules = priced.obj("rules") ?: JsonObject().also { priced.add("rules", it) }
        val mappings = rules.obj("ticket_type_mappings") ?: JsonObject().also { rules.add("ticket_type_mappings", it) }
        for (id in rules.arr("category_ids").map { it.asString }) {
            val price = fare(rules, id, distanceM) ?: continue
            val name = rules.obj("category_settings")?.obj(id)?.str("name")?.takeIf { it.isNotBlank() } ?: state.fareCategories[id]?.str("name") ?: id
            val type = Ticketing.newTicketType(state, eventId)
            Ticketing.describeTicketType(type, name, price, null)
            mappings.addProperty(id, type.get("id").asLong.toString())
        }
        state.eventFareDrafts[eventId] = json("id" to "fare-draft-$eventId", "edit_version" to 1, "body" to priced)
        state.eventFarePublished[eventId] = json("revision" to 1, "body" to priced.deepCopy())
    }

    /** The fare of category [id] by [rules] over [distanceM] metres; null without a rate per km. */
    private fun fare(rules: JsonObject, id: String, distanceM: Int): java.math.BigDecimal? {
        fun number(value: String?) = value?.trim()?.replace(',', '.')?.toBigDecimalOrNull()
        val rate = rules.obj("rates")?.obj(id) ?: return null
        val perKm = number(rate.str("price_per_km")) ?: return null
        val fare = maxOf((perKm * distanceM.toBigDecimal()).movePointLeft(3), number(rate.str("minimum_fare")) ?: java.math.BigDecimal.ZERO)
        val rounding = rules.obj("category_rounding")?.obj(id) ?: rules.obj("rounding") ?: JsonObject()
        val step = number(rounding.str("step"))?.takeIf { it.signum() > 0 } ?: return fare
        val mode = when (rounding.str("mode")) { "up" -> java.math.RoundingMode.CEILING; "down" -> java.math.RoundingMode.FLOOR; "nearest" -> java.math.RoundingMode.HALF_UP; else -> return fare }
        return fare.divide(step, 0, mode) * step
    }

    fun save(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val request = call.body
        val action = request.str("action")
        if (action == "trial") return ok(EventFareTrials.trial(state, event, request))
        if (action !in setOf("save_draft", "preview", "publish", "prepare_components", "create_service", "create_category")) fail(refusal(400, "Neznámá akce.", "invalid"))
        val draft = state.eventFareDrafts[event.id]
        if (action != "preview" && draft != null && request.long("expected_edit_version") != draft.long("edit_version")) {
            fail(refusal(409, "Ceník mezitím upravil někdo jiný. Načtěte jej znovu.", "conflict"))
        }
        val body = request.obj("body") ?: fail(refusal(400, "Chybí ceník.", "invalid"))
        if (action == "prepare_components") prepareComponents(body)
        if (action == "create_service") createService(body, request)
        if (action == "create_category") createCategory(body, request)
        checkRates(state, body)
        val review = review(state, event.id, body)
        if (action == "preview") return ok(review.apply { table(state, event, body).entrySet().forEach { (key, value) -> add(key, value) } })
        if (action == "publish") {
            if (request.str("review_token") != review.str("review_token")) {
                fail(refusal(409, "Ceník se od kontroly změnil. Zkontrolujte jej znovu.", "review_stale"))
            }
            if (review.arr("publication_errors").size() > 0) fail(refusal(400, "Ceník má chyby z kontroly.", "invalid"))
            state.eventFarePublished[event.id] = json("revision" to (state.eventFarePublished[event.id]?.long("revision") ?: 0) + 1, "body" to body.deepCopy())
        }
        state.eventFareDrafts[event.id] = json("id" to (draft?.str("id") ?: "fare-draft-${event.id}"),
            "edit_version" to (draft?.long("edit_version") ?: 0) + 1, "body" to body.deepCopy())
        return ok(workspace(state, organization, event, roles))
    }

    /**
     * `prepare_components`: a body without price components gets its first one, the fare over the event's
     * directions by the body's rates per km (kind and prefill "mileage"); the body is then kept as the draft.
     */
    fun prepareComponents(body: JsonObject) {
        val rules = body.obj("rules") ?: JsonObject().also { body.add("rules", it) }
        if (rules.arr("price_components").size() > 0) return
        rules.add("price_components", toJson(listOf(json("id" to "component-1", "name" to "Jízdné", "kind" to "mileage",
            "coverage" to "directions", "directions" to emptyList<String>(), "rules" to json("prefill" to "mileage")))))
    }

    /**
     * `create_service`: a new add-on of the body (services), named and with the allowed uses the request gives (a name
     * is required, else 400), optional, without prices or a capacity; the body is then kept as the draft.
     */
    fun createService(body: JsonObject, request: JsonObject) {
        val name = request.str("name")?.trim().orEmpty().ifEmpty { fail(refusal(400, "Doplňte název doplňku.", "invalid")) }
        val services = body.arr("services").also { body.add("services", it) }
        val id = generateSequence(services.size() + 1) { it + 1 }.map { "service-$it" }.first { next -> services.none { it.asJsonObject.str("service_id") == next } }
        services.add(json("service_id" to id, "name" to name, "allowed_uses" to (request.str("allowed_uses") ?: "1"), "required" to false,
            "capacity" to "", "prices" to JsonObject()))
    }

    /**
     * `create_category`: a new passenger category of the body, chosen (rules.category_ids) and named with the request's
     * `name` (required, else 400) and `description` (rules.category_settings), its tickets of the request's
     * `ticket_type_id` when one is given (rules.ticket_type_mappings); the body is then kept as the draft.
     */
    fun createCategory(body: JsonObject, request: JsonObject) {
        val name = request.str("name")?.trim().orEmpty().ifEmpty { fail(refusal(400, "Doplňte název kategorie.", "invalid")) }
        val rules = body.obj("rules") ?: JsonObject().also { body.add("rules", it) }
        val ids = rules.arr("category_ids").also { rules.add("category_ids", it) }
        val settings = rules.obj("category_settings") ?: JsonObject().also { rules.add("category_settings", it) }
        val id = generateSequence(1) { it + 1 }.map { "event-category-$it" }.first { next -> ids.none { it.asString == next } && !settings.has(next) }
        ids.add(id)
        settings.add(id, json("name" to name, "description" to request.str("description")?.trim().orEmpty()))
        request.get("ticket_type_id")?.takeIf { it.isJsonPrimitive }?.let {
            (rules.obj("ticket_type_mappings") ?: JsonObject().also { mappings -> rules.add("ticket_type_mappings", mappings) }).addProperty(id, it.asString)
        }
    }

    /**
     * The price table of [body] over [event]'s route (the route of its first ride; its ends the stops): for each chosen
     * category the offer from the start to the end, its price the sum of the price components (a mileage one the
     * category's fare over the route, a fixed one the category's fixed price; without components the fare) and of each
     * required add-on's price for the category.
     */
    private fun table(state: ServerState, event: ManagedEvent, body: JsonObject): JsonObject {
        val routeName = state.rides.values.firstOrNull { it.eventId == event.id }?.routeName ?: return JsonObject()
        val route = state.routes.values.firstOrNull { it.name == routeName } ?: return JsonObject()
        val rules = body.obj("rules") ?: JsonObject()
        fun number(value: String?) = value?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
        val offers = rules.arr("category_ids").map { it.asString }.map { id ->
            val addOns = body.arr("services").map { it.asJsonObject }.filter { it.bool("required") == true }.map { number(it.obj("prices")?.str(id)) }
            val price = (listOf(componentFare(rules, id, route.distanceM)) + addOns).fold(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)
            json("key" to "$id:start:end", "route_id" to route.id, "passenger_id" to id, "seat_category_id" to "",
                "from_id" to "start", "to_id" to "end", "distance_km" to (route.distanceM / 1000.0).toBigDecimal().stripTrailingZeros().toPlainString(),
                "price" to price.stripTrailingZeros().toPlainString())
        }
        return json("routes" to listOf(json("id" to route.id, "name" to route.name,
            "stops" to listOf(json("id" to "start", "name" to route.startName), json("id" to "end", "name" to route.endName)))), "offers" to offers)
    }

    /**
     * The fare of category [id] by the price components of [rules] over [distanceM] metres: the sum of each component's
     * part (a mileage one the category's fare over the route, a fixed one the category's fixed price); without
     * components the fare.
     */
    fun componentFare(rules: JsonObject, id: String, distanceM: Int): java.math.BigDecimal {
        fun number(value: String?) = value?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
        val components = rules.arr("price_components").map { it.asJsonObject }
        val fares = if (components.isEmpty()) listOf(fare(rules, id, distanceM) ?: java.math.BigDecimal.ZERO) else components.map {
            when (it.str("kind")) {
                "mileage" -> fare(rules, id, distanceM) ?: java.math.BigDecimal.ZERO
                "fixed" -> number(rules.obj("fixed_prices")?.str(id))
                else -> java.math.BigDecimal.ZERO
            }
        }
        return fares.fold(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)
    }

    /** Refuses (400) [body] when a category's rate per km or minimum fare is given but is not a number of zero or more. */
    fun checkRates(state: ServerState, body: JsonObject) {
        val rates = body.obj("rules")?.obj("rates") ?: JsonObject()
        for ((category, rate) in rates.entrySet()) {
            val name = state.fareCategories[category]?.str("name") ?: category
            for (field in listOf("price_per_km", "minimum_fare")) {
                val text = (rate as? JsonObject)?.str(field)?.trim().orEmpty()
                if (text.isNotEmpty() && (text.replace(',', '.').toBigDecimalOrNull()?.signum() ?: -1) < 0) {
                    fail(refusal(400, "$name: sazby jsou čísla 0 nebo větší.", "invalid"))
                }
            }
        }
    }

    /** A refusal of the workspace's POST in the shape FareWorkspace.handleError reads: its message (and code). */
    fun refusal(status: Int, message: String, code: String) = Reply(status, json("message" to message, "code" to code))

    /** The review of [body]: each chosen category's rates, an error for one without a rate per km, a token of [key] (its event) and the body. */
    private fun review(state: ServerState, key: String, body: JsonObject): JsonObject {
        val rules = body.obj("rules") ?: JsonObject()
        val lines = rules.arr("category_ids").map { it.asString }.map { id ->
            val rate = rules.obj("rates")?.obj(id) ?: JsonObject()
            json("category_id" to id, "name" to (state.fareCategories[id]?.str("name") ?: id),
                "price_per_km" to rate.str("price_per_km")?.trim().orEmpty(), "minimum_fare" to rate.str("minimum_fare")?.trim().orEmpty())
        }
        val errors = lines.filter { it.str("price_per_km").isNullOrEmpty() }.map { json("category_id" to it.str("category_id"), "message" to "${it.str("name")}: chybí sazba za km.") }
        val token = java.util.UUID.nameUUIDFromBytes("$key:$body".toByteArray()).toString()
        return json("review_token" to token, "lines" to lines, "publication_errors" to errors)
    }
}
