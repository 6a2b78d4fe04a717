// Stand-in for the app's server: an organisation's fleet (vehicles, consists) and its brake calculations, computed from the kept records.
package server

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.util.UUID

/**
 * The fleet endpoints; M131Server checks the caller's roles in the organisation (managers and
 * dispatchers) and hands over the organisation and those roles. Only managers (and the platform
 * admin) may change the fleet.
 */
internal object Fleet {
    /** The braking distance the stand-in's table is for (a regional line), in metres. */
    private const val BRAKING_DISTANCE_M = 700

    /**
     * Required brake percentage at [BRAKING_DISTANCE_M] on level track by planned speed (km/h);
     * a small table of the stand-in's own, not the regulation's. Each per mille of descent adds one.
     */
    private val REQUIRED_ON_LEVEL = sortedMapOf(30 to 20, 40 to 30, 50 to 42, 60 to 56, 70 to 71, 80 to 88)

    private val TRAIN_KINDS = linkedMapOf("osobni" to "Osobní vlak", "zvlastni" to "Zvláštní vlak", "sluzebni" to "Služební vlak")
    private val TRAIN_KIND_SPEED = mapOf("osobni" to 60, "zvlastni" to 50, "sluzebni" to 40)
    private val BRAKE_REGIMES = linkedMapOf("P" to "P (osobní)", "G" to "G (nákladní)", "R" to "R (rychlíkový)", "R+Mg" to "R+Mg")
    private val BRAKED_WEIGHT_FIELD = mapOf("P" to "braked_weight_p_t", "G" to "braked_weight_g_t", "R" to "braked_weight_r_t", "R+Mg" to "braked_weight_rmg_t")
    private val BRAKE_STATES = linkedMapOf("on" to "Zapnutá", "off" to "Vypnutá")
    private val MASS_BASES = linkedMapOf("empty" to "Prázdný vůz", "full" to "Obsazený vůz")
    private val VEHICLE_TYPE_LABELS = mapOf("locomotive" to "Lokomotiva", "railcar" to "Motorový vůz", "coach" to "Osobní vůz", "wagon" to "Nákladní vůz")
    /** A passenger's mass in tonnes. */
    private val PASSENGER_T = BigDecimal("0.08")

    /** VehicleWriteRequest's fields, all written to the record when sent. */
    private val WRITE_FIELDS = listOf(
        "name", "registration_number", "vehicle_type", "description", "is_public_in_organization_fleet",
        "external_owner_name", "external_owner_url", "is_available_for_loan", "is_m131", "max_speed_kmh", "gauge_mm",
        "min_curve_radius_m", "traction_type", "supported_electrification_systems", "length_m", "mass_t", "full_mass_t",
        "passenger_capacity", "brake_type", "braked_weight_g_t", "braked_weight_p_t", "braked_weight_r_t",
        "braked_weight_rmg_t", "hand_brake_weight_t", "etcs_equipped", "train_radio", "technical_data_source",
        "technical_data_verified_at",
    )
    private val DECIMAL_FIELDS = listOf(
        "min_curve_radius_m", "length_m", "mass_t", "full_mass_t", "braked_weight_g_t", "braked_weight_p_t",
        "braked_weight_r_t", "braked_weight_rmg_t", "hand_brake_weight_t",
    )
    private val VEHICLE_DEFAULTS = mapOf(
        "seat_layout_name" to "", "external_owner_name" to "", "external_owner_url" to "", "is_public_in_organization_fleet" to true,
        "is_available_for_loan" to false, "is_borrowed" to false, "supported_electrification_systems" to emptyList<String>(),
        "traction_type_label" to "", "train_radio_label" to "",
    )
    private val TECHNICAL_FIELDS = listOf("max_speed_kmh", "length_m", "mass_t", "braked_weight_p_t")

    private fun canManage(account: Account, roles: Set<String>) = account.isAdmin || Roles.MANAGER in roles

    /** FleetOverviewDto: the active vehicles and consists, the routes in use, the stored calculations (newest first). */
    fun overview(state: ServerState, account: Account, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        val routes = state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }.sortedBy { it.name }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "can_manage_fleet" to canManage(account, roles),
            "vehicles" to activeVehicles(state, organization.id).sortedBy { it.str("name") }.map { vehicleJson(organization, it) },
            "consists" to activeConsists(state, organization.id).map { consistJson(state, organization, it) },
            "routes" to routes.map {
                json("id" to it.id, "name" to it.name, "start_name" to it.startName, "end_name" to it.endName,
                    "distance_m" to it.distanceM, "needs_recalculation" to false)
            },
            "calculations" to state.brakeCalculations.filter { it.str("organization") == organization.id }.reversed().map(::calculationJson),
            "choices" to json(
                "train_kinds" to choices(TRAIN_KINDS), "brake_regimes" to choices(BRAKE_REGIMES),
                "brake_states" to choices(BRAKE_STATES), "mass_bases" to choices(MASS_BASES),
                "vehicle_types" to choices(VEHICLE_TYPE_LABELS), "braking_distances_m" to listOf(BRAKING_DISTANCE_M),
            ),
            "scope_notice" to "",
        ))
    }

    /** GET organizations/{o}/vehicles/ (a list of VehicleDto): the active vehicles by name, each with its position in that order. */
    fun vehicles(state: ServerState, access: Pair<Organization, Set<String>>): Reply =
        ok(toJson(activeVehicles(state, access.first.id).sortedBy { it.str("name") }.mapIndexed { index, vehicle ->
            json("id" to vehicle.str("id"), "position" to index + 1, "name" to vehicle.str("name"),
                "registration_number" to vehicle.str("registration_number").orEmpty(), "vehicle_type" to vehicle.str("vehicle_type").orEmpty(),
                "vehicle_type_label" to vehicle.str("vehicle_type_label").orEmpty(), "is_m131" to (vehicle.bool("is_m131") == true),
                "photo_url" to vehicle.str("photo_url"))
        }))

    /**
     * POST vehicles/ or PATCH vehicles/{id}/: VehicleWriteRequest written to a new vehicle of the
     * organisation (a known vehicle type) or to the vehicle; VehicleWriteResponseDto. Managers only.
     */
    fun saveVehicle(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "Vozidla může upravovat jen vedoucí.", "permission_denied"))
        val existing = call.params["vehicleId"]?.let { vehicleOf(state, organization, it) }
        val body = call.body
        val name = call.requireString("name")
        call.requireString("registration_number")
        if (existing == null) choice(body.str("vehicle_type"), VEHICLE_TYPE_LABELS, "vehicle_type")
        val record = existing ?: JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("organization", organization.id)
        }
        for (field in DECIMAL_FIELDS) {
            val text = body.str(field) ?: continue
            if (text.isNotBlank() && decimal(text)?.takeIf { it.signum() >= 0 } == null) fail(fieldError(field, "Zadejte nezáporné číslo."))
        }
        for (field in WRITE_FIELDS) {
            val value = body.get(field) ?: continue
            val blank = field in DECIMAL_FIELDS && value.isJsonPrimitive && value.asString.isBlank()
            record.add(field, if (blank) JsonNull.INSTANCE else value.deepCopy())
        }
        VEHICLE_TYPE_LABELS[record.str("vehicle_type")]?.let { record.addProperty("vehicle_type_label", it) }
        record.addProperty("updated_at", state.now().toString())
        val reply = json("message" to "Vozidlo $name bylo uloženo.", "vehicle" to vehicleJson(organization, record))
        if (existing != null) return ok(reply)
        state.fleetVehicles[record.str("id")!!] = record
        return created(reply)
    }

    /**
     * DELETE vehicles/{id}/ with {"confirm": true}: the vehicle leaves the fleet and its consists; a
     * consist left empty is deactivated too. Rides are not linked to fleet records here, so none is
     * unpublished. Managers only.
     */
    fun deactivateVehicle(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "Vozidla může vyřazovat jen vedoucí.", "permission_denied"))
        val record = vehicleOf(state, organization, call.param("vehicleId"))
        if (call.body.bool("confirm") != true) fail(fieldError("confirm", "Přesun do koše je třeba potvrdit."))
        val id = record.str("id")
        record.addProperty("is_active", false)
        var emptied = 0
        for (consist in activeConsists(state, organization.id)) {
            val ids = consist.arr("vehicles").map { it.asString }
            if (id !in ids) continue
            consist.add("vehicles", toJson(ids - id))
            if (ids.size == 1) {
                consist.addProperty("is_active", false)
                emptied++
            }
        }
        return ok(json(
            "deactivated" to true, "deactivated_empty_consists" to emptied, "unpublished_rides" to 0, "revoked_tickets" to 0,
            "message" to "Vozidlo ${record.str("name")} bylo přesunuto do koše.",
        ))
    }

    /**
     * POST consists/ or PATCH consists/{id}/ (ConsistWriteRequest): the consist's name, description,
     * its active vehicles in order, each once, and its offer for loan (only when each of its vehicles
     * is offered); ConsistWriteResponseDto. Managers only.
     */
    fun saveConsist(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "Soupravy může upravovat jen vedoucí.", "permission_denied"))
        val existing = call.params["consistId"]?.let { id -> activeConsists(state, organization.id).firstOrNull { it.str("id") == id } ?: fail(detail(404, "Nenalezeno.", "not_found")) }
        val name = call.requireString("name").trim()
        val ids = call.body.arr("vehicle_ids").map { it.asString }
        if (ids.isEmpty()) fail(detail(400, "Souprava musí obsahovat alespoň jedno vozidlo.", "no_vehicles"))
        if (ids.distinct().size != ids.size) fail(detail(400, "Každé vozidlo může být v soupravě právě jednou.", "duplicate_vehicle"))
        ids.forEach { id -> if (activeVehicles(state, organization.id).none { it.str("id") == id }) fail(detail(400, "Vozidlo $id organizace nemá.", "unknown_vehicle")) }
        val consist = existing ?: JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("organization", organization.id)
            state.fleetConsists[str("id")!!] = this
        }
        val forLoan = call.body.bool("is_available_for_loan") == true
        if (forLoan && ids.any { id -> activeVehicles(state, organization.id).first { it.str("id") == id }.bool("is_available_for_loan") != true }) {
            fail(detail(400, "Všechna vozidla soupravy musí být jednotlivě půjčitelná.", "vehicle_not_loanable"))
        }
        consist.addProperty("name", name)
        consist.addProperty("description", call.body.str("description")?.trim().orEmpty())
        consist.addProperty("is_available_for_loan", forLoan)
        consist.add("vehicles", toJson(ids))
        val reply = json("message" to "Souprava $name byla uložena.", "consist" to consistJson(state, organization, consist))
        return if (existing == null) created(reply) else ok(reply)
    }

    /** DELETE consists/{id}/ with {"confirm": true}: the consist leaves the fleet; its vehicles stay. Managers only. */
    fun deactivateConsist(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        if (!canManage(call.account, roles)) fail(detail(403, "Soupravy může vyřazovat jen vedoucí.", "permission_denied"))
        val consist = activeConsists(state, organization.id).firstOrNull { it.str("id") == call.param("consistId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (call.body.bool("confirm") != true) fail(fieldError("confirm", "Přesun do koše je třeba potvrdit."))
        consist.addProperty("is_active", false)
        return ok(json(
            "deactivated" to true, "deactivated_empty_consists" to 0, "unpublished_rides" to 0, "revoked_tickets" to 0,
            "message" to "Souprava ${consist.str("name")} byla přesunuta do koše.",
        ))
    }

    /**
     * GET brake-calculations/defaults/?consist&train_category&brake_regime&route: BrakeDefaultsDto.
     * The planned speed is the lowest of the train kind's and the vehicles' top speeds, the gradient
     * the route's, the required percentage from the table.
     */
    fun defaults(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val organization = access.first
        val consist = consistOf(state, organization, call.query("consist").orEmpty())
        val route = routeOf(state, organization, call.query("route").orEmpty(), "route")
        val trainKind = choice(call.query("train_category"), TRAIN_KINDS, "train_category")
        val regime = choice(call.query("brake_regime"), BRAKE_REGIMES, "brake_regime")
        val vehicles = consistVehicles(state, consist)
        val speed = (vehicles.mapNotNull { it.int("max_speed_kmh") } + TRAIN_KIND_SPEED.getValue(trainKind)).min()
        val gradient = route.decisiveGradientPerMille
        val warnings = vehicles.filter { it.str(BRAKED_WEIGHT_FIELD.getValue(regime)) == null }.map {
            json("code" to "missing_braked_weight", "detail" to "${it.str("name")}: chybí brzdící váha v režimu $regime, počítá se jako nebrzděné.")
        }
        return ok(json(
            "route_id" to route.id, "route_name" to route.name, "consist_id" to consist.str("id"),
            "values" to json(
                "braking_distance_m" to BRAKING_DISTANCE_M,
                "gradient_kind" to if ((decimal(gradient) ?: BigDecimal.ZERO).signum() > 0) "descent" else "level",
                "decisive_gradient_per_mille" to gradient,
                "planned_speed_kmh" to speed,
                "required_brake_percentage" to required(speed, gradient),
                "source_reference" to "Tabulka brzdících procent pro zábrdnou vzdálenost $BRAKING_DISTANCE_M m",
            ),
            "warnings" to warnings,
            "complete" to warnings.isEmpty(),
            "confirmation_required" to true,
            "notice" to "Předvýpočet je třeba ověřit podle TTP a TJŘ.",
        ))
    }

    /**
     * POST brake-calculations/ (BrakeCalculationRequest): the consist is the organisation's consist
     * of exactly the vehicles sent, in order. Masses and braked weights come from the vehicle
     * records; the actual percentage is the rounded-down braked weight over the rounded-up mass.
     * The result falls short when it is below the percentage the request requires.
     */
    fun createCalculation(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val organization = access.first
        val body = call.body
        val route = routeOf(state, organization, call.requireString("route_id"), "route_id")
        val trainKind = choice(body.str("train_kind"), TRAIN_KINDS, "train_kind")
        val regime = choice(body.str("train_brake_regime"), BRAKE_REGIMES, "train_brake_regime")
        for (field in listOf("ttp_confirmed", "tjr_confirmed", "vehicle_markings_confirmed", "brake_test_confirmed")) {
            if (body.bool(field) != true) fail(fieldError(field, "Bez potvrzení nelze výpočet uložit."))
        }
        val requiredPercentage = body.int("required_brake_percentage")?.takeIf { it in 1..200 }
            ?: fail(fieldError("required_brake_percentage", "Zadejte požadovaná brzdící procenta (1–200)."))
        val plannedSpeed = body.int("planned_speed_kmh")?.takeIf { it > 0 } ?: fail(fieldError("planned_speed_kmh", "Zadejte plánovanou rychlost."))
        val distance = body.int("braking_distance_m")?.takeIf { it > 0 } ?: fail(fieldError("braking_distance_m", "Zadejte zábrdnou vzdálenost."))
        val gradient = body.str("decisive_gradient_per_mille")?.takeIf { decimal(it) != null }
            ?: fail(fieldError("decisive_gradient_per_mille", "Zadejte rozhodný spád."))
        val inputs = body.arr("vehicles").map { it.asJsonObject }
        val ids = inputs.map { it.str("vehicle_id") }
        val consist = activeConsists(state, organization.id).firstOrNull { c -> c.arr("vehicles").map { it.asString } == ids }
            ?: fail(fieldError("vehicles", "Vozidla netvoří žádnou soupravu organizace."))
        val warnings = mutableListOf<JsonObject>()
        val rows = inputs.mapIndexed { index, input ->
            val vehicle = state.fleetVehicles.getValue(input.str("vehicle_id")!!)
            val vehicleRegime = choice(input.str("brake_regime"), BRAKE_REGIMES, "vehicles")
            val basis = choice(input.str("mass_basis"), MASS_BASES, "vehicles")
            val brakeState = choice(input.str("brake_state"), BRAKE_STATES, "vehicles")
            val load = decimal(input.str("additional_load_t") ?: "0") ?: fail(fieldError("vehicles", "Neplatné přídavné zatížení."))
            val passengers = input.int("passenger_count") ?: 0
            val base = decimal(vehicle.str(if (basis == "full") "full_mass_t" else "mass_t") ?: "")
                ?: fail(fieldError("vehicles", "${vehicle.str("name")}: chybí hmotnost vozidla."))
            val mass = base + load + PASSENGER_T * BigDecimal(passengers)
            val marked = vehicle.str(BRAKED_WEIGHT_FIELD.getValue(vehicleRegime))
            if (marked == null) {
                warnings += json("code" to "missing_braked_weight", "severity" to "warning", "title" to "Nebrzděné vozidlo",
                    "detail" to "${vehicle.str("name")} nemá brzdící váhu v režimu $vehicleRegime.", "vehicle_id" to vehicle.str("id"))
            }
            val counted = if (brakeState == "off") BigDecimal.ZERO else decimal(marked ?: "0")!!
            Triple(vehicle, mass, counted) to json(
                "position" to index + 1,
                "vehicle" to json(
                    "id" to vehicle.str("id"), "registration_number" to vehicle.str("registration_number"), "name" to vehicle.str("name"),
                    "vehicle_type_label" to vehicle.str("vehicle_type_label"), "max_speed_kmh" to vehicle.int("max_speed_kmh"),
                    "length_m" to vehicle.str("length_m"), "mass_t" to vehicle.str("mass_t"), "full_mass_t" to vehicle.str("full_mass_t"),
                    "passenger_capacity" to vehicle.int("passenger_capacity"), "brake_type" to vehicle.str("brake_type"),
                ),
                "mass_basis" to basis, "mass_basis_label" to MASS_BASES[basis], "passenger_count" to passengers,
                "additional_load_t" to load.toPlainString(), "calculated_mass_t" to mass.toPlainString(),
                "brake_state" to brakeState, "brake_regime" to vehicleRegime, "brake_regime_label" to BRAKE_REGIMES[vehicleRegime],
                "marked_brake_weight_t" to marked, "counted_brake_weight_t" to counted.toPlainString(),
            )
        }
        val rawMass = rows.fold(BigDecimal.ZERO) { sum, row -> sum + row.first.second }
        val rawBraked = rows.fold(BigDecimal.ZERO) { sum, row -> sum + row.first.third }
        val roundedMass = rawMass.setScale(0, RoundingMode.CEILING).toInt()
        val roundedBraked = rawBraked.setScale(0, RoundingMode.FLOOR).toInt()
        val actual = if (roundedMass == 0) 0 else roundedBraked * 100 / roundedMass
        val extra = gradientExtra(gradient)
        val brakingSpeedLimit = REQUIRED_ON_LEVEL.filter { (_, level) -> level + extra <= actual }.keys.maxOrNull()
        val vehicleSpeedLimit = rows.mapNotNull { it.first.first.int("max_speed_kmh") }.minOrNull()
        val combined = listOfNotNull(vehicleSpeedLimit, brakingSpeedLimit ?: 0).minOrNull()
        val sufficient = actual >= requiredPercentage
        if (!sufficient) {
            warnings += json("code" to "insufficient_brake_percentage", "severity" to "error", "title" to "Nedostatek brzdících procent",
                "detail" to "Skutečná brzdící procenta $actual % jsou pod požadovanými $requiredPercentage %.", "vehicle_id" to null)
        }
        val lengthM = rows.fold(BigDecimal.ZERO) { sum, row -> sum + (decimal(row.first.first.str("length_m") ?: "0") ?: BigDecimal.ZERO) }
        val result = json(
            "status" to if (sufficient) "sufficient" else "insufficient",
            "status_label" to if (sufficient) "Vyhovuje" else "Nevyhovuje",
            "raw_mass_t" to rawMass.toPlainString(), "rounded_mass_t" to roundedMass,
            "raw_braked_weight_t" to rawBraked.toPlainString(), "rounded_braked_weight_t" to roundedBraked,
            "train_length_m" to lengthM.toPlainString(), "kappa" to null,
            "actual_brake_percentage" to actual, "tjr_required_brake_percentage" to requiredPercentage,
            "table_required_brake_percentage" to required(plannedSpeed, gradient),
            "vehicle_speed_limit_kmh" to vehicleSpeedLimit, "braking_speed_limit_kmh" to brakingSpeedLimit,
            "combined_planning_speed_limit_kmh" to combined,
            "warnings" to warnings,
            "scope_notice" to "Výpočet platí pro zábrdnou vzdálenost $distance m.",
        )
        val input = json(
            "consist_name" to consist.str("name"), "route_name" to route.name, "train_kind_label" to TRAIN_KINDS[trainKind],
            "braking_method_label" to "Brzdící procenta", "train_brake_regime_label" to BRAKE_REGIMES[regime],
            "braking_distance_m" to distance, "gradient_kind_label" to if (extra > 0) "Spád" else "Rovina",
            "decisive_gradient_per_mille" to gradient, "planned_speed_kmh" to plannedSpeed,
            "required_brake_percentage" to requiredPercentage, "source_reference" to (body.str("source_reference") ?: ""),
            "confirmations" to json("ttp" to true, "tjr" to true, "vehicle_markings" to true, "brake_test" to true),
            "vehicles" to rows.map { it.second },
        )
        val number = state.brakeCalculations.count { it.str("organization") == organization.id } + 1
        val calculation = json(
            "id" to UUID.randomUUID().toString(),
            "organization" to organization.id,
            "protocol_number" to "BP-%s-%04d".format(state.now().atZone(state.zone).year, number),
            "consist_id" to consist.str("id"), "consist_name" to consist.str("name"),
            "route_id" to route.id, "route_name" to route.name,
            "result_status" to result.str("status"), "result_status_label" to result.str("status_label"),
            "actual_brake_percentage" to actual, "combined_planning_speed_limit_kmh" to combined,
            "warning_count" to warnings.size,
            "created_by_name" to call.account.displayName,
            "created_at" to state.now().toString(),
            "calculation_hash" to sha256("$input$result"),
            "input" to input, "result" to result,
        )
        state.brakeCalculations += calculation
        return created(json("message" to "Protokol ${calculation.str("protocol_number")} byl uložen.", "calculation" to calculationJson(calculation)))
    }

    /** GET brake-calculations/{id}/: BrakeCalculationDetailDto. */
    fun calculation(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val id = call.param("calculationId")
        val calculation = state.brakeCalculations.firstOrNull { it.str("id") == id && it.str("organization") == access.first.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(json("calculation" to calculationJson(calculation)))
    }

    /** GET brake-calculations/{id}/pdf/: the protocol as a small text PDF (its number, consist, route, percentages and result). */
    fun calculationPdf(state: ServerState, call: Call, access: Pair<Organization, Set<String>>, pdf: (List<String>) -> ByteArray): Reply {
        val id = call.param("calculationId")
        val calculation = state.brakeCalculations.firstOrNull { it.str("id") == id && it.str("organization") == access.first.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val result = calculation.getAsJsonObject("result")
        return file(pdf(listOf(
            "Protokol brzdeni ${calculation.str("protocol_number")}",
            "Souprava: ${calculation.str("consist_name")}, trasa: ${calculation.str("route_name")}",
            "Pozadovana brzdici procenta: ${result.int("tjr_required_brake_percentage")} %",
            "Skutecna brzdici procenta: ${result.int("actual_brake_percentage")} % (${result.str("status")})",
        )), "application/pdf")
    }

    private fun required(speed: Int, gradient: String): Int {
        val row = REQUIRED_ON_LEVEL.entries.firstOrNull { it.key >= speed } ?: REQUIRED_ON_LEVEL.entries.last()
        return row.value + gradientExtra(gradient)
    }

    /** One percent for each started per mille of descent. */
    private fun gradientExtra(gradient: String): Int =
        (decimal(gradient) ?: BigDecimal.ZERO).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING).toInt()

    private fun decimal(text: String): BigDecimal? = text.trim().replace(',', '.').toBigDecimalOrNull()

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun choices(values: Map<String, String>) = values.map { (value, label) -> json("value" to value, "label" to label) }

    private fun choice(value: String?, allowed: Map<String, String>, field: String): String =
        value?.takeIf { it in allowed } ?: fail(fieldError(field, "Neplatná volba \"${value.orEmpty()}\"."))

    private fun activeVehicles(state: ServerState, organizationId: String) =
        state.fleetVehicles.values.filter { it.str("organization") == organizationId && it.bool("is_active") != false }

    private fun activeConsists(state: ServerState, organizationId: String) =
        state.fleetConsists.values.filter { it.str("organization") == organizationId && it.bool("is_active") != false }

    private fun consistVehicles(state: ServerState, consist: JsonObject) =
        consist.arr("vehicles").mapNotNull { state.fleetVehicles[it.asString] }

    private fun vehicleOf(state: ServerState, organization: Organization, id: String): JsonObject =
        activeVehicles(state, organization.id).firstOrNull { it.str("id") == id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun consistOf(state: ServerState, organization: Organization, id: String): JsonObject =
        activeConsists(state, organization.id).firstOrNull { it.str("id") == id } ?: fail(fieldError("consist", "Souprava nenalezena."))

    private fun routeOf(state: ServerState, organization: Organization, id: String, field: String): ManagedRoute =
        state.routes[id]?.takeIf { it.organizationId == organization.id && !it.isArchived } ?: fail(fieldError(field, "Trasa nenalezena."))

    /** FleetVehicleDto of a fleet record. */
    private fun vehicleJson(organization: Organization, record: JsonObject): JsonObject = record.deepCopy().apply {
        remove("organization")
        remove("is_active")
        addProperty("owner_organization_id", organization.id)
        addProperty("owner_organization_name", organization.name)
        add("missing_technical_fields", toJson(TECHNICAL_FIELDS.filter { record.get(it)?.isJsonNull ?: true }))
        if (!has("updated_at")) addProperty("updated_at", record.str("technical_data_verified_at").orEmpty())
        // Gson leaves a missing key null whatever the DTO's default, so every field is sent.
        VEHICLE_DEFAULTS.forEach { (key, value) -> if (!has(key)) add(key, toJson(value)) }
    }

    /** FleetConsistDto with its vehicles in order. */
    private fun consistJson(state: ServerState, organization: Organization, consist: JsonObject): JsonObject {
        val vehicles = consistVehicles(state, consist)
        return json(
            "id" to consist.str("id"), "name" to consist.str("name"), "description" to (consist.str("description") ?: ""),
            "owner_organization_id" to organization.id, "owner_organization_name" to organization.name,
            "is_available_for_loan" to (consist.bool("is_available_for_loan") == true),
            "contains_m131" to vehicles.any { it.bool("is_m131") == true },
            "vehicle_count" to vehicles.size,
            "vehicles" to vehicles.mapIndexed { index, v -> vehicleJson(organization, v).apply { addProperty("position", index + 1) } },
            "updated_at" to vehicles.mapNotNull { it.str("updated_at") ?: it.str("technical_data_verified_at") }.maxOrNull().orEmpty(),
        )
    }

    private fun calculationJson(calculation: JsonObject): JsonObject = calculation.deepCopy().apply { remove("organization") }
}
