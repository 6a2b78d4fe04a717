// Stand-in for the app's server: an organisation's routes (detail, edit, recalculation, reverse, copy, archive, sharing, delete with its impact preview), computed from the kept records.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * The route endpoints; M131Server checks the caller's roles in the organisation (managers,
 * dispatchers and drivers read) and hands over the organisation and those roles. Managers and
 * dispatchers change a route; only managers (and the platform admin) offer it to others to copy.
 * The rides name their route (Ride.routeName), so a route's rides are those of its name.
 */
internal object Routes {
    /** How long a route stays in the bin before it is removed for good. */
    private const val RETENTION_DAYS = 30
    /** How many rides the delete preview lists; the others are counted in remaining_rides. */
    private const val LISTED_RIDES = 5

    private fun canManage(account: Account, roles: Set<String>) =
        account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles

    private fun routeOf(state: ServerState, organization: Organization, call: Call): ManagedRoute =
        state.routes[call.param("routeId")]?.takeIf { it.organizationId == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun datasetLabel(state: ServerState) = state.routeDataset?.get("version_label")?.asString.orEmpty()

    /** ManagedRouteDto, without the stops and geometry this stand-in does not keep (an empty stop list). */
    fun routeJson(state: ServerState, route: ManagedRoute): JsonObject = json(
        "id" to route.id,
        "name" to route.name,
        "line_name" to route.lineName,
        "start_name" to route.startName,
        "end_name" to route.endName,
        "distance_m" to route.distanceM,
        "stop_count" to route.stopCount,
        "segment_count" to route.segmentCount,
        "stops" to JsonArray(),
        // The network points and segments are not kept; Gson leaves a missing list null, so they are sent empty.
        "waypoint_ids" to JsonArray(),
        "stop_point_ids" to JsonArray(),
        "required_segment_ids" to JsonArray(),
        "stop_path_positions" to JsonArray(),
        "region_names" to JsonArray(),
        "client_token" to "",
        "edit_version" to route.editVersion,
        "needs_recalculation" to route.needsRecalculation,
        "is_generated_reverse" to false,
        "is_archived" to route.isArchived,
        "dataset" to (state.routeDataset ?: JsonNull.INSTANCE),
        "technical" to json(
            "calculated_at" to state.format(route.calculatedAt),
            "hash" to analysisHash(route),
            "coverage_percent" to 100.0,
            "incomplete_segment_count" to 0,
            "max_climb_permille" to route.decisiveGradientPerMille.toDouble(),
            "gradient_complete" to true,
            "missing_gradient_segment_count" to 0,
            "unverified_zero_gradient_segment_count" to 0,
        ),
    )

    private fun analysisHash(route: ManagedRoute) = sha256("${route.id}/${route.editVersion}/${route.calculatedAt}").take(16)

    /** ManagedRouteTechnicalDto: the summary of the kept figures and a notice whether the profile fits the active dataset. */
    private fun technicalJson(state: ServerState, route: ManagedRoute): JsonObject {
        val dataset = state.routeDataset
        return json(
            "generated_at" to (state.format(route.calculatedAt) ?: ""),
            "analysis_hash" to analysisHash(route),
            "summary" to json(
                "distance_m" to route.distanceM,
                "segment_count" to route.segmentCount,
                "max_climb_permille" to route.decisiveGradientPerMille.toDouble(),
                "gradient_complete" to true,
                "attention_count" to 0,
                "severity_counts" to JsonObject(),
            ),
            "source" to json(
                "dataset_id" to dataset?.get("id")?.asString.orEmpty(),
                "name" to datasetLabel(state),
                "railml_version" to dataset?.get("railml_version")?.asString.orEmpty(),
                "source_sha256" to dataset?.get("source_sha256")?.asString.orEmpty(),
                "notice" to "",
            ),
            "attention_items" to JsonArray(),
            "segments" to JsonArray(),
            "notice" to when {
                dataset == null -> "Není aktivní verze železniční sítě."
                route.needsRecalculation -> "Trasa potřebuje přepočet podle verze sítě ${datasetLabel(state)}."
                else -> "Technický profil odpovídá verzi sítě ${datasetLabel(state)}."
            },
            "d3_notice" to "",
        )
    }

    /**
     * ManagedRouteDetailDto of [route] for the caller; a [shared] route (another organisation's) is
     * read-only, its managers offered the copy: it comes without `is_archived` and `active_dataset`
     * (RouteDetailScreen offers the archive while `is_archived` is present and the recalculation
     * while there is an active dataset), as it comes without the reverse action and delete preview.
     */
    private fun detailJson(state: ServerState, organization: Organization, account: Account, roles: Set<String>, route: ManagedRoute, shared: Boolean = false): JsonObject {
        val mayCopy = canManage(account, roles)
        val manage = mayCopy && !shared
        val owner = state.organizations[route.organizationId] ?: organization
        return json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "route" to routeJson(state, route).apply { if (shared) remove("is_archived") },
            "active_dataset" to (state.routeDataset?.takeUnless { shared } ?: JsonNull.INSTANCE),
            "can_recalculate" to (manage && state.routeDataset != null),
            "technical" to technicalJson(state, route),
            "can_manage" to manage,
            "copy_defaults" to if (mayCopy) json("name" to "${route.name} (kopie)", "edit_version" to route.editVersion, "client_token" to UUID.randomUUID().toString()) else null,
            "reverse_action" to if (manage) reverseActionJson(state, route) else null,
            "delete_preview_available" to manage,
            "sharing" to json(
                "enabled" to route.sharingEnabled,
                "can_toggle" to (!shared && (account.isAdmin || Roles.MANAGER in roles)),
                "read_only" to !manage,
                "can_copy" to (shared && mayCopy),
                "owner" to json("id" to owner.id, "name" to owner.name),
                "label" to "Nabízet ke kopírování ostatním organizacím",
                "help" to if (route.sharingEnabled) "Ostatní organizace si mohou trasu zkopírovat." else "Trasu vidí jen vaše organizace.",
            ),
        )
    }

    /** The organisation's route that runs [route]'s line the other way (its ends swapped), if there is one. */
    private fun reverseOf(state: ServerState, route: ManagedRoute): ManagedRoute? = state.routes.values.firstOrNull {
        it.organizationId == route.organizationId && it.id != route.id && it.lineName == route.lineName &&
            it.startName == route.endName && it.endName == route.startName
    }

    /** ManagedRouteReverseActionDto: open the reverse route when there is one, else create it. */
    private fun reverseActionJson(state: ServerState, route: ManagedRoute): JsonObject {
        val target = reverseOf(state, route)
        return json(
            "state" to if (target == null) "create" else "open",
            "label" to if (target == null) "Vytvořit zpáteční trasu" else "Otevřít zpáteční trasu",
            "help" to if (target == null) "Vznikne trasa ${route.endName} – ${route.startName} se stejnými úseky v opačném směru."
                else "Zpáteční trasa ${target.name} už existuje.",
            "edit_version" to route.editVersion,
            "target" to target?.let { json("id" to it.id, "name" to it.name, "is_archived" to it.isArchived, "url" to "") },
        )
    }

    /**
     * POST routes/{routeId}/reverse/ (ManagedRouteReverseRequest): ManagedRouteReverseResponseDto
     * of the reverse route, opened when it exists (created false), else made from the route with
     * its ends swapped. The edit version and the reverse the client saw must still hold (409).
     */
    fun reverse(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val existing = reverseOf(state, route)
        if (call.body.int("edit_version") != route.editVersion || call.body.str("expected_reverse_id") != existing?.id) {
            fail(detail(409, "Trasa se mezitím změnila. Obnovte detail.", "edit_conflict"))
        }
        val target = existing ?: ManagedRoute(
            UUID.randomUUID().toString(), organization.id, "${route.endName} – ${route.startName}", route.lineName, route.endName,
            route.startName, route.distanceM, route.stopCount, route.segmentCount, false, route.decisiveGradientPerMille,
            needsRecalculation = route.needsRecalculation, calculatedAt = route.calculatedAt,
        ).also { state.routes[it.id] = it }
        return ok(detailJson(state, organization, call.account, roles, target).apply {
            addProperty("message", if (existing == null) "Zpáteční trasa ${target.name} byla vytvořena." else "Zpáteční trasa ${target.name} je otevřená.")
            addProperty("created", existing == null)
        })
    }

    /**
     * PATCH routes/{routeId}/ (ManagedRouteWriteRequest): the route's name and line; its rides
     * keep it (they name their route). The edit version read must still be the route's (409).
     * ManagedRouteWriteResponseDto.
     */
    fun update(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val name = call.requireString("name").trim()
        if (call.body.int("edit_version") != route.editVersion) fail(detail(409, "Trasa se mezitím změnila. Obnovte detail.", "edit_conflict"))
        if (state.routes.values.any { it.id != route.id && it.organizationId == organization.id && it.name.equals(name, true) }) {
            fail(detail(400, "Trasa s tímto názvem už existuje.", "duplicate_name"))
        }
        ridesOf(state, route).forEach { it.routeName = name }
        route.name = name
        route.lineName = call.body.str("line_name")?.trim().orEmpty()
        route.editVersion++
        return ok(detailJson(state, organization, call.account, roles, route).apply { addProperty("message", "Trasa $name byla uložena.") })
    }

    /** GET routes/{routeId}/: ManagedRouteDetailDto. */
    fun detail(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        return ok(detailJson(state, organization, call.account, roles, routeOf(state, organization, call)))
    }

    /** GET shared-routes/{routeId}/: another organisation's route offered for copying, read-only (404 otherwise). */
    fun sharedDetail(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        return ok(detailJson(state, organization, call.account, roles, sourceOf(state, organization, call, shared = true), shared = true))
    }

    /** The route a copy starts from: the organisation's own, or another organisation's offered for copying ([shared]). */
    private fun sourceOf(state: ServerState, organization: Organization, call: Call, shared: Boolean): ManagedRoute =
        state.routes[call.param("routeId")]?.takeIf {
            if (shared) it.organizationId != organization.id && it.sharingEnabled && !it.isArchived else it.organizationId == organization.id
        } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /**
     * POST routes/{routeId}/recalculate/: ManagedRouteRecalculateDto. The technical profile is
     * calculated again against the active dataset; a new edit version.
     */
    fun recalculate(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        if (state.routeDataset == null) fail(detail(400, "Není aktivní verze železniční sítě."))
        route.needsRecalculation = false
        route.calculatedAt = state.now()
        route.editVersion++
        return ok(detailJson(state, organization, call.account, roles, route).apply {
            addProperty("message", "Trasa byla přepočítána podle verze sítě ${datasetLabel(state)}.")
        })
    }

    /**
     * POST routes/{routeId}/sharing/ (ManagedRouteSharingRequest): ManagedRouteDetailDto. For
     * managers; the edit version read must still be the route's (409 otherwise).
     */
    fun setSharing(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!call.account.isAdmin && Roles.MANAGER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val enabled = call.body.get("enabled")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
            ?: fail(fieldError("enabled", "Toto pole je povinné."))
        if (call.body.int("edit_version") != route.editVersion) fail(detail(409, "Trasa se mezitím změnila. Obnovte detail.", "edit_conflict"))
        route.sharingEnabled = enabled
        route.editVersion++
        return ok(detailJson(state, organization, call.account, roles, route))
    }

    /**
     * POST routes/{routeId}/copy/ or shared-routes/{routeId}/copy/ (ManagedRouteCopyRequest):
     * ManagedRouteDetailDto of the organisation's new route, a copy of its own route or of another
     * organisation's route offered for copying ([shared]), without rides or tickets. The edit
     * version read must still be the source's (409); a client token already used answers its copy.
     */
    fun copy(state: ServerState, call: Call, access: Pair<Organization, Set<String>>, shared: Boolean): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val source = sourceOf(state, organization, call, shared)
        val token = call.requireString("client_token")
        state.routeCopies[token]?.let { id -> state.routes[id]?.let { return ok(detailJson(state, organization, call.account, roles, it)) } }
        val name = call.requireString("name").trim()
        if (call.body.int("edit_version") != source.editVersion) fail(detail(409, "Trasa se mezitím změnila. Obnovte detail.", "edit_conflict"))
        if (state.routes.values.any { it.organizationId == organization.id && it.name.equals(name, true) }) {
            fail(detail(400, "Trasa s tímto názvem už existuje.", "duplicate_name"))
        }
        val copy = ManagedRoute(
            UUID.randomUUID().toString(), organization.id, name, source.lineName, source.startName, source.endName, source.distanceM,
            source.stopCount, source.segmentCount, false, source.decisiveGradientPerMille, needsRecalculation = source.needsRecalculation,
            calculatedAt = source.calculatedAt,
        )
        state.routes[copy.id] = copy
        state.routeCopies[token] = copy.id
        return created(detailJson(state, organization, call.account, roles, copy))
    }

    /**
     * POST routes/{routeId}/archive/ (ManagedRouteArchiveRequest): ManagedRouteDetailDto. The route
     * leaves the active list (or comes back); its rides and tickets stay. The edit version read must
     * still be the route's (409).
     */
    fun archive(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val archived = call.body.bool("is_archived") ?: fail(fieldError("is_archived", "Toto pole je povinné."))
        if (call.body.int("edit_version") != route.editVersion) fail(detail(409, "Trasa se mezitím změnila. Obnovte detail.", "edit_conflict"))
        route.isArchived = archived
        route.editVersion++
        return ok(detailJson(state, organization, call.account, roles, route))
    }

    private fun ridesOf(state: ServerState, route: ManagedRoute): List<Ride> =
        state.rides.values.filter { it.organizationId == route.organizationId && it.routeName == route.name }.sortedBy { it.startsAt }

    private fun validTickets(rides: List<Ride>) = rides.sumOf { ride -> ride.tickets.count { it.status == "valid" && !it.isTest } }

    /** What the preview showed: the route's version and its rides with their valid tickets. */
    private fun fingerprint(state: ServerState, route: ManagedRoute): String =
        sha256(route.id + "/" + route.editVersion + "/" + ridesOf(state, route).joinToString(",") { ride ->
            "${ride.id}:${ride.tickets.count { it.status == "valid" && !it.isTest }}"
        })

    /**
     * GET routes/{routeId}/delete-preview/: ManagedRouteDeletePreviewDto. The rides that run on the
     * route (they keep their route when it goes to the bin) and their valid tickets; the token is
     * the fingerprint of this impact, which the delete must send back.
     */
    fun deletePreview(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val rides = ridesOf(state, route)
        val now = state.now()
        val time = DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        val running = rides.filter { !it.endsAt.isBefore(now) }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "route" to json("id" to route.id, "name" to route.name, "is_archived" to route.isArchived),
            "impact" to json(
                "rides_total" to rides.size,
                "published_rides" to rides.count { state.events[it.eventId]?.isPublished == true },
                "valid_tickets" to validTickets(rides),
            ),
            "rides" to rides.take(LISTED_RIDES).map { ride ->
                json(
                    "id" to ride.id.toString(),
                    "event_title" to ride.eventTitle,
                    "when_label" to time.format(ride.startsAt),
                    "is_published" to (state.events[ride.eventId]?.isPublished == true),
                )
            },
            "remaining_rides" to (rides.size - LISTED_RIDES).coerceAtLeast(0),
            "retention_days" to RETENTION_DAYS,
            "confirmation_token" to fingerprint(state, route),
            "expires_in_seconds" to 600,
            "help" to if (running.isNotEmpty()) "Trasu používá jízda, která ještě neskončila; do koše ji lze přesunout až po ní."
            else "Trasa zůstane v koši $RETENTION_DAYS dní. Jízdy a jízdenky se nezmění.",
        ))
    }

    /**
     * DELETE routes/{routeId}/ with X-Route-Delete-Token: ManagedRouteDeleteResponseDto. The route
     * goes to the bin when the token is still the impact's fingerprint (409 when the impact
     * changed) and none of its rides is still to run or running (409).
     */
    fun delete(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val route = routeOf(state, organization, call)
        val token = call.header("X-Route-Delete-Token")?.takeIf { it.isNotBlank() }
            ?: fail(detail(400, "Chybí potvrzení dopadu odebrání.", "missing_token"))
        if (token != fingerprint(state, route)) fail(detail(409, "Dopad odebrání se mezitím změnil. Načtěte aktuální dopad.", "impact_changed"))
        val rides = ridesOf(state, route)
        val now = state.now()
        rides.firstOrNull { !it.endsAt.isBefore(now) }?.let { ride ->
            fail(detail(409, "Trasu používá jízda „${ride.eventTitle}“, která ještě neskončila. Do koše ji lze přesunout až po ní.", "route_in_use"))
        }
        state.routes.remove(route.id)
        state.routeBin[route.id] = route to now
        return ok(json(
            "message" to "Trasa ${route.name} byla přesunuta do koše na $RETENTION_DAYS dní.",
            "id" to route.id,
            "impact" to json("rides" to rides.size, "tickets" to validTickets(rides)),
        ))
    }

    // KAPO: the indicative track-access charge of a route, from the tariff and network points of the
    // data file ("kapo"): each section between two consecutive points costs its length times the
    // product's rate per train-km plus its length times the train's weight times the rate per gross
    // tonne-km; an ETCS train gets the infrastructure part lowered by etcs_discount, a P1 train pays
    // stop_fee for each stop it really makes.

    private fun kapoTariff(state: ServerState): JsonObject = state.kapo ?: fail(detail(503, "KAPO není na serveru dostupné."))

    private fun kapoPoint(tariff: JsonObject, name: String): JsonObject =
        tariff.arr("points").map { it.asJsonObject }.firstOrNull { it.str("name").equals(name.trim(), ignoreCase = true) }
            ?: fail(detail(400, "KAPO nezná bod „${name.trim()}“.", "kapo_unknown_point"))

    private fun km(point: JsonObject) = point.get("km").asDouble

    private fun round2(value: Double) = Math.round(value * 100) / 100.0

    /** The request's points, known to KAPO and within the capability's count. */
    private fun kapoPoints(tariff: JsonObject, call: Call): List<JsonObject> {
        val names = call.body.arr("points").map { it.asString }
        val min = tariff.int("minimum_points") ?: 2
        val max = tariff.int("maximum_points") ?: 7
        if (names.size !in min..max) fail(detail(400, "KAPO počítá trasu o $min až $max bodech.", "kapo_point_count"))
        return names.map { kapoPoint(tariff, it) }
    }

    private fun kapoRoute(points: List<JsonObject>): JsonObject = json(
        "from" to points.first().str("name"),
        "via" to points.drop(1).dropLast(1).map { it.str("name") },
        "to" to points.last().str("name"),
        "points" to points.map { it.str("name") },
        "distanceKm" to round2(points.zipWithNext().sumOf { (a, b) -> Math.abs(km(b) - km(a)) }),
    )

    /** The stations and stops KAPO knows between the route's ends, in travel order. */
    private fun stopCandidates(tariff: JsonObject, points: List<JsonObject>): List<JsonObject> {
        val from = km(points.first())
        val to = km(points.last())
        val inside = tariff.arr("points").map { it.asJsonObject }.filter { km(it) > minOf(from, to) && km(it) < maxOf(from, to) }
        return if (from <= to) inside.sortedBy { km(it) } else inside.sortedByDescending { km(it) }
    }

    /** GET routes/editor/: ManagedRouteEditorDto for managers and dispatchers, with the KAPO capability. */
    fun editor(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val tariff = state.kapo
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "available" to (state.routeDataset != null),
            "message" to if (state.routeDataset != null) "Editor tras pracuje s verzí sítě ${datasetLabel(state)}." else "Není aktivní verze železniční sítě.",
            "dataset" to (state.routeDataset ?: JsonNull.INSTANCE),
            "points" to networkPoints(state).mapIndexed { index, point -> json("id" to index + 1, "name" to point.str("name")) },
            "capabilities" to json(
                "can_preview" to true,
                "can_select_required_segments" to false,
                "kapo" to if (tariff == null) json("enabled" to false) else json(
                    "enabled" to true,
                    "message" to tariff.str("message"),
                    "products" to tariff.arr("products"),
                    "minimum_points" to (tariff.int("minimum_points") ?: 2),
                    "maximum_points" to (tariff.int("maximum_points") ?: 7),
                    "minimum_weight_tons" to (tariff.int("minimum_weight_tons") ?: 1),
                    "maximum_weight_tons" to (tariff.int("maximum_weight_tons") ?: 5000),
                ),
            ),
        ))
    }

    /**
     * The route of [selection] (a ManagedRouteWriteRequest) as create would make it, unsaved: the
     * network points from its start to its end in kilometre order, each a stop, their ids in
     * route_visit_point_ids and their positions on the path; the length between the end points.
     */
    internal fun preview(state: ServerState, selection: JsonObject): Reply {
        val dataset = state.routeDataset ?: fail(detail(400, "Není aktivní verze železniční sítě."))
        if (selection.str("dataset_id") != dataset.str("id")) fail(detail(409, "Verze sítě se mezitím změnila. Načtěte editor znovu.", "dataset_changed"))
        val points = networkPoints(state)
        fun id(field: String) = selection.int(field)?.takeIf { it in 1..points.size } ?: fail(detail(400, "Vyberte bod sítě.", "unknown_point"))
        val start = id("start_point_id")
        val end = id("end_point_id")
        if (start == end) fail(detail(400, "Začátek a konec trasy musí být různé body.", "same_points"))
        val visited = pointsBetween(points, start, end)
        val distance = Math.round(Math.abs(km(points[end - 1]) - km(points[start - 1])) * 1000).toInt()
        val stops = visited.mapIndexed { index, pointId ->
            json(
                "id" to pointId, "position" to index, "name" to points[pointId - 1].str("name"), "code" to "", "sr70" to "", "uopid" to "",
                "latitude" to 0.0, "longitude" to 0.0, "is_start" to (index == 0), "is_end" to (index == visited.lastIndex), "is_stop" to true,
                "path_position" to index,
            )
        }
        return ok(json(
            "status" to "ok",
            "message" to "Trasa vede přes ${visited.size} bodů sítě.",
            "dataset" to dataset,
            "distance_m" to distance,
            "segment_ids" to JsonArray(),
            "stop_point_ids" to visited,
            "stops" to stops,
            "summary" to json("distance_m" to distance, "segment_count" to visited.size - 1),
            "stop_path_positions" to visited.indices.toList(),
            "route_visit_point_ids" to visited,
        ))
    }

    /** The ids (from 1) of the network [points] from [start] to [end], in travel order: those whose km lies between theirs. */
    private fun pointsBetween(points: List<JsonObject>, start: Int, end: Int): List<Int> {
        val (from, to) = km(points[start - 1]) to km(points[end - 1])
        return (1..points.size).filter { km(points[it - 1]) in minOf(from, to)..maxOf(from, to) }.sortedBy { if (to >= from) km(points[it - 1]) else -km(points[it - 1]) }
    }

    /** [route]'s stops: the network points between its ends (found by name), as id and name; none when an end is no network point. */
    internal fun stopsOf(state: ServerState, route: ManagedRoute): List<Pair<Int, String>> {
        val points = networkPoints(state)
        val (start, end) = listOf(route.startName, route.endName).map { name -> points.indexOfFirst { it.str("name") == name } + 1 }
        if (start == 0 || end == 0) return emptyList()
        return pointsBetween(points, start, end).map { it to points[it - 1].str("name").orEmpty() }
    }

    /** The network's points the editor offers (the KAPO tariff's points; ids count from 1). */
    private fun networkPoints(state: ServerState): List<JsonObject> = state.kapo?.arr("points")?.map { it.asJsonObject }.orEmpty()

    /**
     * POST routes/ (ManagedRouteWriteRequest): a new route of the organisation between two network
     * points of the active dataset; its length runs between their kilometre marks and every point
     * between them is a stop. ManagedRouteWriteResponseDto, 201.
     */
    fun create(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val dataset = state.routeDataset ?: fail(detail(400, "Není aktivní verze železniční sítě."))
        if (call.body.str("dataset_id") != dataset.str("id")) fail(detail(409, "Verze sítě se mezitím změnila. Načtěte editor znovu.", "dataset_changed"))
        val points = networkPoints(state)
        fun point(field: String) = call.body.int(field)?.let { points.getOrNull(it - 1) } ?: fail(detail(400, "Vyberte bod sítě.", "unknown_point"))
        val start = point("start_point_id")
        val end = point("end_point_id")
        if (start === end) fail(detail(400, "Začátek a konec trasy musí být různé body.", "same_points"))
        val name = call.requireString("name").trim()
        if (state.routes.values.any { it.organizationId == organization.id && it.name.equals(name, true) }) {
            fail(detail(400, "Trasa s tímto názvem už existuje.", "duplicate_name"))
        }
        val from = start.get("km").asDouble
        val to = end.get("km").asDouble
        val between = points.count { it.get("km").asDouble > minOf(from, to) && it.get("km").asDouble < maxOf(from, to) }
        val route = ManagedRoute(
            UUID.randomUUID().toString(), organization.id, name, call.body.str("line_name")?.trim().orEmpty(), start.str("name")!!, end.str("name")!!,
            Math.round(Math.abs(to - from) * 1000).toInt(), between + 2, between + 1, false, calculatedAt = state.now(),
        )
        state.routes[route.id] = route
        return created(detailJson(state, organization, call.account, roles, route).apply { addProperty("message", "Trasa $name byla vytvořena.") })
    }

    /**
     * POST routes/editor/ by its action: kapo_suggestions (ManagedRouteKapoSuggestionDto), kapo_prepare
     * (ManagedRouteKapoPrepareDto), kapo_calculate (ManagedRouteKapoCalculationDto), preview
     * (ManagedRoutePreviewDto of the selection, see [preview]).
     */
    fun editorAction(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (_, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val tariff = kapoTariff(state)
        return when (call.requireString("action")) {
            "preview" -> preview(state, call.body.obj("selection") ?: fail(fieldError("selection", "Toto pole je povinné.")))
            "kapo_suggestions" -> {
                val query = call.body.str("query").orEmpty().trim()
                val limit = call.body.int("limit") ?: 20
                val found = tariff.arr("points").map { it.asJsonObject.str("name")!! }
                    .filter { query.isNotEmpty() && it.contains(query, ignoreCase = true) }.take(limit)
                ok(json("status" to "ok", "value" to found, "count" to found.size))
            }
            "kapo_prepare" -> {
                val points = kapoPoints(tariff, call)
                val candidates = stopCandidates(tariff, points)
                ok(json(
                    "status" to "ok",
                    "source" to tariff.str("source"),
                    "indicative" to true,
                    "route" to kapoRoute(points),
                    "stopCandidates" to candidates.mapIndexed { index, point ->
                        json("order" to index + 1, "name" to point.str("name"), "category" to point.int("category"))
                    },
                    "defaultStops" to candidates.map { it.str("name") },
                    "cacheHit" to false,
                ))
            }
            "kapo_calculate" -> {
                val points = kapoPoints(tariff, call)
                val product = call.body.str("product_factor")
                val productJson = tariff.arr("products").map { it.asJsonObject }.firstOrNull { it.str("value") == product }
                    ?: fail(detail(400, "Neznámý druh vlaku.", "kapo_unknown_product"))
                val weight = call.body.int("weight_tons") ?: fail(fieldError("weight_tons", "Toto pole je povinné."))
                val minWeight = tariff.int("minimum_weight_tons") ?: 1
                val maxWeight = tariff.int("maximum_weight_tons") ?: 5000
                if (weight !in minWeight..maxWeight) fail(detail(400, "Hmotnost vlaku musí být $minWeight až $maxWeight t.", "kapo_weight"))
                val etcs = call.body.bool("etcs") == true
                val stops = if (product == "P1") call.body.arr("stops").map { it.asString } else emptyList()
                val candidates = stopCandidates(tariff, points).map { it.str("name") }
                stops.firstOrNull { it !in candidates }?.let { fail(detail(400, "Zastávka „$it“ na trase neleží.", "kapo_stop")) }
                val trainKmRate = tariff.obj("product_rates")!!.get(product).asDouble * (if (etcs) 1 - tariff.get("etcs_discount").asDouble else 1.0)
                val tonneKmRate = tariff.get("tonne_km_rate").asDouble
                val sections = points.zipWithNext().map { (a, b) ->
                    val length = Math.abs(km(b) - km(a))
                    val lo = minOf(km(a), km(b))
                    val hi = maxOf(km(a), km(b))
                    val stopsMade = stops.count { name -> km(kapoPoint(tariff, name)).let { it > lo && it < hi } }
                    val infrastructure = round2(length * trainKmRate + stopsMade * tariff.get("stop_fee").asDouble)
                    val accessFee = round2(length * weight * tonneKmRate)
                    json(
                        "from" to a.str("name"), "to" to b.str("name"), "distanceKm" to round2(length),
                        "infrastructureFeeCzk" to infrastructure, "accessFeeCzk" to accessFee,
                        "totalPriceCzk" to round2(infrastructure + accessFee),
                    )
                }
                ok(json(
                    "status" to "ok",
                    "source" to tariff.str("source"),
                    "indicative" to true,
                    "calculatedAt" to state.format(state.clock.instant()),
                    "route" to kapoRoute(points),
                    "parameters" to json(
                        "productFactor" to product,
                        "productFactorLabel" to productJson.str("label"),
                        "weightTons" to weight,
                        "etcs" to etcs,
                        "footfallWeightTons" to call.body.int("footfall_weight_tons"),
                        "stops" to stops,
                    ),
                    "totalPriceCzk" to round2(sections.sumOf { it.get("totalPriceCzk").asDouble }),
                    "sections" to sections,
                    "cacheHit" to false,
                ))
            }
            else -> fail(detail(400, "Neznámá akce editoru tras.", "unknown_action"))
        }
    }
}
