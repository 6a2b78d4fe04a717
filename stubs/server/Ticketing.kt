// Stand-in for the app's server: ticket products (create, revisions, rules), the ticket workshop's ticket types, printed packages (ZIP, print sheet) and single ticket PDF, computed from the kept records.
package server

import com.google.gson.JsonObject
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Ticketing endpoints; M131Server checks the caller's roles in the organisation and hands over the
 * organisation (managers and dispatchers read the workshop's tickets) and the PDF writer.
 */
internal object Ticketing {
    private val TYPE_LABELS = mapOf("adult" to "Dospely", "child" to "Dite")

    /** `GET O/ticket-workshop/events/{e}/tickets/{t}.pdf`: one ticket of the organisation's event as a small text PDF. */
    fun ticketPdf(state: ServerState, call: Call, organization: Organization, pdf: (List<String>) -> ByteArray): Reply {
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val ticketId = call.param("ticketFile").takeIf { it.endsWith(".pdf") }?.removeSuffix(".pdf") ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val (ride, ticket) = state.rides.values.filter { it.eventId == event.id }
            .flatMap { ride -> ride.tickets.map { ride to it } }.firstOrNull { it.second.id == ticketId } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val time = DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return file(pdf(listOf(
            "Jizdenka ${ticket.backupCode}: ${event.title}",
            "${time.format(ride.startsAt)}  ${ride.routeName ?: ""}",
            "${TYPE_LABELS[ticket.ticketType] ?: ticket.ticketType}, stav: ${ticket.status}",
        )), "application/pdf")
    }

    /** POST O/ticket-products/ (TicketProductCreateRequest): a new active product without revisions; TicketProductCreateResponse. */
    fun createProduct(state: ServerState, call: Call, organization: Organization, kinds: Set<String>, productJson: (TicketProduct) -> JsonObject): Reply {
        val name = call.requireString("name").trim()
        val kind = call.requireString("kind").takeIf { it in kinds } ?: fail(detail(400, "Neznámý druh produktu.", "unknown_kind"))
        if (state.ticketProducts.values.any { it.organizationId == organization.id && it.name.equals(name, true) }) {
            fail(detail(400, "Produkt s tímto názvem už existuje.", "duplicate_name"))
        }
        val product = TicketProduct(UUID.randomUUID().toString(), organization.id, name, kind, true, mutableListOf())
        state.ticketProducts[product.id] = product
        return created(json("product" to productJson(product)))
    }

    /**
     * POST O/ticket-products/{p}/revisions/ (TicketProductRevisionCreateRequest): the product's next
     * revision, a draft without rules; a product has one draft at a time. TicketProductRevisionResponse.
     */
    fun createRevision(state: ServerState, call: Call, organization: Organization, revisionJson: (TicketProductRevision) -> JsonObject): Reply {
        val product = state.ticketProducts[call.param("productId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (product.revisions.any { it.status == "draft" }) fail(detail(400, "Produkt už má rozpracovaný koncept.", "draft_exists"))
        val title = call.requireString("title").trim()
        val price = call.requireString("price").trim().replace(',', '.').toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
            ?: fail(detail(400, "Cena musí být nezáporné číslo.", "invalid_price"))
        val revision = TicketProductRevision(
            UUID.randomUUID().toString(), (product.revisions.maxOfOrNull { it.revision } ?: 0) + 1, "draft", title,
            call.body.str("description").orEmpty(), price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), 1, null, mutableListOf(),
        )
        product.revisions += revision
        return created(json("revision" to revisionJson(revision)))
    }

    /**
     * POST O/ticket-products/revisions/{r}/rules/ (TicketProductRuleCreateRequest): a use the draft
     * revision allows, its key unique within it; TicketProductRuleResponse.
     */
    fun createRule(state: ServerState, call: Call, organization: Organization, kinds: Set<String>, directions: Set<String>, revisionJson: (TicketProductRevision) -> JsonObject): Reply {
        val revision = state.ticketProducts.values.filter { it.organizationId == organization.id }.flatMap { it.revisions }
            .firstOrNull { it.id == call.param("revisionId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (revision.status != "draft") fail(detail(400, "Pravidla lze přidat jen do konceptu.", "not_draft"))
        val key = call.requireString("key").trim()
        if (revision.rules.any { it.key == key }) fail(detail(400, "Pravidlo s klíčem $key už v revizi je.", "duplicate_key"))
        val kind = call.requireString("kind").takeIf { it in kinds } ?: fail(detail(400, "Neznámý druh pravidla.", "unknown_kind"))
        val direction = call.requireString("direction").takeIf { it in directions } ?: fail(detail(400, "Neznámý směr.", "unknown_direction"))
        val uses = call.body.int("allowed_uses")?.takeIf { it >= 1 } ?: fail(detail(400, "Počet použití musí být alespoň 1.", "invalid_uses"))
        val rule = TicketProductRule(UUID.randomUUID().toString(), key, call.requireString("label").trim(), kind, direction, uses)
        revision.rules += rule
        revision.editVersion++
        val index = revision.rules.size - 1
        return created(json("rule" to revisionJson(revision).getAsJsonArray("rules")[index]))
    }

    /** The template a ticket type without its own prints with. */
    private const val DEFAULT_TEMPLATE_NAME = "Výchozí šablona"

    /** The event's active ticket types (TicketWorkshopTicketTypeDto): all of them, or those for one ride and for every ride. */
    fun ticketTypesJson(state: ServerState, eventId: String, rideId: Long? = null): List<JsonObject> =
        state.ticketTypes.values.filter { it.str("event_id") == eventId && it.bool("is_active") == true }
            .filter { rideId == null || it.get("for_ride_id").isJsonNull || it.get("for_ride_id").asLong == rideId }
            .map { it.deepCopy() }

    /**
     * POST/PATCH O/ticket-workshop/events/{e}/ticket-types/[{t}/] (TicketTypeWriteRequest): a ticket
     * type of the organisation's event, for all its rides or one; the templates are not kept, so a
     * type prints with the default template. Managers only. TicketTypeWriteResponseDto.
     */
    fun saveTicketType(state: ServerState, call: Call, organization: Organization): Reply {
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val existing = call.params["ticketTypeId"]?.let { id ->
            id.toLongOrNull()?.let { state.ticketTypes[it] }?.takeIf { it.str("event_id") == event.id && it.bool("is_active") == true } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        }
        val name = call.requireString("name").trim()
        val price = call.requireString("price").trim().replace(',', '.').toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
            ?: fail(detail(400, "Cena musí být nezáporné číslo.", "invalid_price"))
        val rideId = call.body.get("for_ride_id")?.takeUnless { it.isJsonNull }?.asLong
        if (rideId != null && state.rides[rideId]?.eventId != event.id) fail(detail(400, "Jízda nepatří k akci.", "unknown_ride"))
        if (ticketTypesJson(state, event.id).any { it.str("name").equals(name, true) && it.get("id").asLong != existing?.get("id")?.asLong }) {
            fail(detail(400, "Typ jízdenky s tímto názvem už akce má.", "duplicate_name"))
        }
        val type = existing ?: newTicketType(state, event.id)
        describeTicketType(type, name, price, rideId)
        return if (existing == null) created(json("ticket_type" to type.deepCopy())) else ok(json("ticket_type" to type.deepCopy()))
    }

    /** A new active ticket type of event [eventId], kept with the others; [describeTicketType] gives it its name and price. */
    fun newTicketType(state: ServerState, eventId: String): JsonObject = JsonObject().apply {
        addProperty("id", (state.ticketTypes.keys.maxOrNull() ?: 0L) + 1)
        addProperty("event_id", eventId)
        addProperty("is_active", true)
        state.ticketTypes[get("id").asLong] = this
    }

    /** A ticket type's [name], [price] (two decimals) and ride ([rideId], null: every ride of its event); it prints with the default template. */
    fun describeTicketType(type: JsonObject, name: String, price: java.math.BigDecimal, rideId: Long?) {
        type.addProperty("name", name)
        type.addProperty("price", price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString())
        type.add("for_ride_id", toJson(rideId))
        type.addProperty("template_id", 0)
        type.addProperty("template_name", DEFAULT_TEMPLATE_NAME)
        type.addProperty("use_default_template", true)
        type.add("configuration_error", toJson(null))
    }

    /** POST O/ticket-workshop/events/{e}/ticket-types/{t}/deactivate/ with {"confirm": true}: the type is no longer offered; issued tickets stay. */
    fun deactivateTicketType(state: ServerState, call: Call, organization: Organization): Reply {
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val type = call.param("ticketTypeId").toLongOrNull()?.let { state.ticketTypes[it] }?.takeIf { it.str("event_id") == event.id && it.bool("is_active") == true }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (call.body.bool("confirm") != true) fail(detail(400, "Odebrání typu je třeba potvrdit.", "not_confirmed"))
        type.addProperty("is_active", false)
        return ok(json("deactivated" to true, "revoked_tickets" to 0))
    }

    /** TicketWorkshopEventDto of [event]: its rides by start, each with the types offered on it, and all its types. */
    fun workshopEventJson(state: ServerState, event: ManagedEvent): JsonObject = json(
        "id" to event.id,
        "title" to event.title,
        "is_published" to event.isPublished,
        "rides" to state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.map { ride ->
            json(
                "id" to ride.id,
                "starts_at" to state.format(ride.startsAt),
                "ends_at" to state.format(ride.endsAt),
                "is_published" to event.isPublished,
                "ticket_types" to ticketTypesJson(state, event.id, ride.id),
                "available_template_ids" to com.google.gson.JsonArray(),
            )
        },
        "ticket_types" to ticketTypesJson(state, event.id),
    )

    /** TicketWorkshopLimitsDto: at most [limit] tickets a package. */
    fun limitsJson(limit: Int) = json(
        "quantity_per_type" to 500,
        "quantity_per_package" to limit,
        "sheet_columns" to listOf(1, 2, 3, 4),
        "sheet_page_formats" to listOf("A4"),
    )

    /** TicketWorkshopPackageDto of the organisation's packages, the event's only when given, newest first. */
    fun packagesJson(state: ServerState, organization: Organization, eventId: String? = null): List<JsonObject> =
        state.ticketPackages.values.filter { it.str("organization") == organization.id && !it.has("product_id") && (eventId == null || it.str("event_id") == eventId) }
            .reversed().map { it.deepCopy().apply { remove("organization"); remove("ticket_ids") } }

    /**
     * POST O/ticket-workshop/events/{e}/packages/ (TicketPackageCreateRequest): valid tickets of the
     * event's active types for one of its rides, to be printed; the archive and the print sheet are
     * made when downloaded. Managers only. TicketPackageCreateResponseDto. With `creation_preparation` and
     * `creation_preparation_fingerprint` it issues a creation draft's prepared issuance (CreationIssuance), once.
     */
    fun createPackage(state: ServerState, call: Call, organization: Organization, limit: Int): Reply {
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val ride = call.body.get("ride_id")?.takeUnless { it.isJsonNull }?.asLong?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: fail(detail(400, "Vyberte jízdu akce.", "unknown_ride"))
        val columns = call.body.int("sheet_columns")?.takeIf { it in 1..4 } ?: fail(detail(400, "Arch má 1 až 4 sloupce.", "sheet_columns"))
        val types = ticketTypesJson(state, event.id, ride.id).associateBy { it.get("id").asLong }
        val quantities = (call.body.obj("quantities") ?: JsonObject()).entrySet().map { (id, count) ->
            val type = id.toLongOrNull()?.let { types[it] } ?: fail(detail(400, "Typ jízdenky $id pro jízdu není.", "unknown_type"))
            type to count.asInt
        }.filter { it.second != 0 }
        if (quantities.any { it.second < 0 }) fail(detail(400, "Počty jízdenek nesmí být záporné.", "negative_quantity"))
        val total = quantities.sumOf { it.second }
        if (total == 0) fail(detail(400, "Zadejte počet jízdenek alespoň u jednoho typu.", "empty_package"))
        if (total > limit) fail(detail(400, "Balíček může mít nejvýš $limit jízdenek.", "package_limit"))
        val preparation = call.body.get("creation_preparation")?.takeUnless { it.isJsonNull }
            ?.let { CreationIssuance.preparationFor(state, it.asLong, ride, call.body.str("creation_preparation_fingerprint")) }
        val tickets = quantities.flatMap { (type, count) ->
            List(count) {
                Ticket(UUID.randomUUID().toString(), ride.id, newBackupCode(), "valid", null,
                    type.str("name")!!, false, null, null, null, null)
            }
        }
        ride.tickets += tickets
        val time = DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        val id = UUID.randomUUID().toString()
        val record = json(
            "id" to id, "organization" to organization.id, "event_id" to event.id, "event_title" to event.title, "ride_id" to ride.id,
            "ride_label" to time.format(ride.startsAt),
            "quantities" to quantities.map { (type, count) -> json("ticket_type_id" to type.get("id").asLong, "ticket_type_name" to type.str("name"), "quantity" to count) },
            "total" to total, "status" to "ready", "status_label" to "Připraveno", "sheet_columns" to columns,
            "sheet_landscape" to (call.body.bool("sheet_landscape") == true), "error_message" to "", "created_by_name" to call.account.displayName,
            "created_at" to state.now().toString(), "archive_ready" to true, "print_sheet_ready" to true, "archive_url" to "", "print_sheet_url" to "",
            "sheet_page_format" to (call.body.str("sheet_page_format") ?: "A4"), "ticket_ids" to tickets.map { it.id },
        )
        state.ticketPackages[id] = record
        preparation?.addProperty("package", id)
        return created(json("package" to packagesJson(state, organization).first { it.str("id") == id }, "generation_queued" to false))
    }

    /**
     * POST O/ticket-products/{p}/packages/ (TicketProductIssueRequest): [quantity] passes of the
     * product's published revision, each with its own code, kept as a package that the workshop's
     * package downloads serve (not listed among the workshop's packages). Managers only.
     * TicketProductIssueResponse.
     */
    fun issueProduct(state: ServerState, call: Call, organization: Organization, limit: Int): Reply {
        val product = state.ticketProducts[call.param("productId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val revision = product.revisions.lastOrNull { it.status == "published" } ?: fail(detail(400, "Produkt nemá publikovanou revizi.", "not_published"))
        val quantity = call.body.int("quantity") ?: fail(fieldError("quantity", "Toto pole je povinné."))
        if (quantity !in 1..limit) fail(detail(400, "Balíček může mít 1 až $limit jízdenek.", "package_limit"))
        val columns = call.body.int("sheet_columns")?.takeIf { it in 1..4 } ?: fail(detail(400, "Arch má 1 až 4 sloupce.", "sheet_columns"))
        val id = UUID.randomUUID().toString()
        state.ticketPackages[id] = json(
            "id" to id, "organization" to organization.id, "product_id" to product.id, "product_title" to revision.title,
            "quantity" to quantity, "status" to "ready", "sheet_columns" to columns,
            "codes" to List(quantity) { newBackupCode() },
        )
        return created(json("package" to json(
            "id" to id, "product_id" to product.id, "product_title" to revision.title, "quantity" to quantity, "status" to "ready",
            "archive_url" to "", "print_sheet_url" to "",
        )))
    }

    /**
     * ScanResult of a check for a ticket product's rule (ScanRequest with `product_rule_id`, a published rule of a product
     * of the caller's organisations, else 400): the pass is found by its code (with or without its dash) among the
     * product's packages, else "invalid"; used up once consumed the rule's allowed uses ("duplicate"); a consumption
     * ([consume]) accepted uses one.
     */
    fun scanProduct(state: ServerState, account: Account, scan: JsonObject, consume: Boolean): JsonObject {
        if (state.devices[scan.str("device_id")]?.accountId != account.id) fail(fieldError("device_id", "Zařízení není registrováno k tomuto účtu."))
        val (product, rule) = state.ticketProducts.values.filter { account.isAdmin || account.rolesIn(it.organizationId).isNotEmpty() }
            .flatMap { p -> p.revisions.filter { it.status == "published" }.flatMap { r -> r.rules.map { p to it } } }
            .firstOrNull { it.second.id == scan.str("product_rule_id") } ?: fail(fieldError("product_rule_id", "Neznámé pravidlo."))
        val code = scan.str("code").orEmpty().filterNot { it == '-' || it.isWhitespace() }
        val record = state.ticketPackages.values.firstOrNull { it.str("product_id") == product.id && it.arr("codes").any { c -> c.asString.replace("-", "").equals(code, true) } }
        val pass = record?.arr("codes")?.map { it.asString }?.first { it.replace("-", "").equals(code, true) }
        val uses = record?.let { it.obj("uses") ?: JsonObject().also { uses -> it.add("uses", uses) } }
        val used = pass?.let { uses?.int("${rule.id}/$it") } ?: 0
        val result = when { pass == null -> "invalid"; used >= rule.allowedUses -> "duplicate"; else -> "accepted" }
        if (consume && result == "accepted") uses!!.addProperty("${rule.id}/$pass", used + 1)
        return json("id" to scan.str("id"), "result" to result, "ticket_id" to null, "backup_code" to pass, "ticket_type" to null,
            "first_used_at" to null, "is_test" to false, "event_id" to null, "ride_id" to null, "conflict_id" to null,
            "mode" to if (consume) "consume" else "inspect", "product_title" to product.name, "product_rule_id" to rule.id,
            "product_rule_label" to rule.label, "entitlement_allowed_uses" to rule.allowedUses,
            "entitlement_consumed_uses" to used + if (consume && result == "accepted") 1 else 0)
    }

    /** The package's ticket lines (code, then what it is for), in the order they were issued: a ride's tickets or a product's passes. */
    private fun packageTickets(state: ServerState, organization: Organization, file: String, suffix: String): Pair<JsonObject, List<Pair<String, List<String>>>> {
        val record = file.takeIf { it.endsWith(suffix) }?.removeSuffix(suffix)?.let { state.ticketPackages[it] }
            ?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (record.has("product_id")) {
            return record to record.arr("codes").map { it.asString to listOf("Jizdenka ${it.asString}: ${record.str("product_title")}") }
        }
        val ride = state.rides.getValue(record.get("ride_id").asLong)
        val ids = record.arr("ticket_ids").map { it.asString }
        return record to ids.mapNotNull { id -> ride.tickets.firstOrNull { it.id == id }?.let { "${it.backupCode} ${it.ticketType}" to ticketLines(state, ride, it) } }
    }

    private fun ticketLines(state: ServerState, ride: Ride, ticket: Ticket): List<String> {
        val time = DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return listOf("Jizdenka ${ticket.backupCode}: ${ride.eventTitle}", "${time.format(ride.startsAt)}  ${ticket.ticketType}")
    }

    /** GET O/ticket-workshop/packages/{id}.zip: one ticket PDF a file (jizdenka-CODE.pdf). */
    fun packageArchive(state: ServerState, call: Call, organization: Organization, pdf: (List<String>) -> ByteArray): Reply {
        val (_, tickets) = packageTickets(state, organization, call.param("packageFile"), ".zip")
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(bytes).use { zip ->
            tickets.forEach { (cell, lines) ->
                zip.putNextEntry(java.util.zip.ZipEntry("jizdenka-${cell.substringBefore(' ')}.pdf"))
                zip.write(pdf(lines))
                zip.closeEntry()
            }
        }
        return file(bytes.toByteArray(), "application/zip")
    }

    /** GET O/ticket-workshop/packages/{id}.pdf: the print sheet, the package's tickets one after another in its columns. */
    fun packageSheet(state: ServerState, call: Call, organization: Organization, pdf: (List<String>) -> ByteArray): Reply {
        val (record, tickets) = packageTickets(state, organization, call.param("packageFile"), ".pdf")
        val columns = record.int("sheet_columns") ?: 1
        val title = record.str("product_title") ?: "${record.str("event_title")}, ${record.str("ride_label")}"
        return file(pdf(listOf("Tiskovy arch: $title") + tickets.map { it.first }.chunked(columns).map { it.joinToString("   |   ") }), "application/pdf")
    }
}
