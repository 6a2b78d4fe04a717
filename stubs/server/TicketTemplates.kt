// Stand-in for the app's server: the ticket workshop's print templates (create, edit, copy into an event, default, remove, test preview), kept in ServerState.ticketTemplates.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Ticket template endpoints; M131Server checks that the caller manages the organisation (managers,
 * as for ticket types) and hands over the organisation and the PDF writer.
 */
internal object TicketTemplates {
    /** The positions a template keeps, each a share (0..1) of the ticket. */
    private val POSITIONS = listOf(
        "qr_x", "qr_y", "qr_size", "text_x", "text_y", "text_width", "code_x", "code_y", "code_width", "validity_x", "validity_y",
        "validity_width", "date_x", "date_y", "date_width", "event_title_x", "event_title_y", "event_title_width",
        "timetable_x", "timetable_y", "timetable_width", "timetable_height",
    )
    private val FLAGS = listOf(
        "reusable", "print_ticket_type", "print_backup_code", "print_validity", "print_ride_date", "date_safety_confirmed",
        "print_event_title", "print_timetable",
    )

    /** A template as kept: [seed]'s fields over the defaults of a new one (TicketWorkshopTemplateDto fields, with "organization"). */
    fun template(state: ServerState, id: Long, organizationId: String, seed: JsonObject): JsonObject = json(
        "id" to id, "organization" to organizationId, "name" to "", "for_event_id" to null, "for_event_label" to "", "for_ride_id" to null,
        "for_ride_label" to "", "background_url" to null, "background_width" to null, "background_height" to null, "is_active" to true,
        "is_protected_test_template" to false, "active_ticket_type_count" to 0, "text_color" to "#18242B", "created_at" to state.format(state.now()),
        "paper_type_code" to "a6", "orientation" to "na šířku", "workspace_editable" to true, "can_be_default" to true,
    ).apply {
        FLAGS.forEach { addProperty(it, it == "reusable" || it == "print_ticket_type" || it == "print_backup_code") }
        POSITIONS.forEach { addProperty(it, 0.1) }
        seed.entrySet().forEach { (key, value) -> add(key, value) }
    }

    /** The organisation's active templates as the workshop lists them (TicketWorkshopTemplateDto). */
    fun templatesJson(state: ServerState, organizationId: String): List<JsonObject> =
        state.ticketTemplates.values.filter { it.str("organization") == organizationId && it.bool("is_active") == true }
            .map { it.deepCopy().apply { remove("organization"); addProperty("is_default", state.ticketTemplateDefaults[organizationId] == get("id").asLong) } }

    fun find(state: ServerState, call: Call, organization: Organization): JsonObject =
        call.param("templateId").toLongOrNull()?.let { state.ticketTemplates[it] }
            ?.takeIf { it.str("organization") == organization.id && it.bool("is_active") == true } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /**
     * POST O/ticket-workshop/templates/ and PATCH …/templates/{t}/ (multipart: the fields of
     * TicketTemplateWriteRequest, the "background" image, which a new template needs). A PATCH with
     * only is_default makes the template the organisation's default. TicketTemplateWriteResponseDto.
     */
    fun save(state: ServerState, call: Call, organization: Organization): Reply {
        val form = call.form
        val existing = call.params["templateId"]?.let { find(state, call, organization) }
        if (existing != null && form.keys == setOf("is_default")) {
            if (existing.bool("can_be_default") == false) fail(detail(400, "Tuto šablonu nelze nastavit jako výchozí.", "not_default_capable"))
            state.ticketTemplateDefaults[organization.id] = existing.get("id").asLong
            return ok(json("template" to templatesJson(state, organization.id).first { it.get("id") == existing.get("id") }))
        }
        if (existing?.bool("workspace_editable") == false) fail(detail(403, "Šablonu nemůžete upravovat.", "permission_denied"))
        val name = form["name"]?.trim().orEmpty().ifEmpty { fail(fieldError("name", "Toto pole nesmí být prázdné.")) }
        if (templatesJson(state, organization.id).any { it.str("name").equals(name, true) && it.get("id") != existing?.get("id") }) {
            fail(fieldError("name", "Šablona s tímto názvem už existuje."))
        }
        val background = form["background"]
        if (existing == null && background.isNullOrBlank()) fail(fieldError("background", "Vyberte obrázek pozadí."))
        val values = JsonObject()
        values.addProperty("name", name)
        FLAGS.forEach { flag -> values.addProperty(flag, form[flag] == "true") }
        if (values.get("print_ride_date").asBoolean && !values.get("date_safety_confirmed").asBoolean) {
            fail(fieldError("date_safety_confirmed", "Potvrďte, že datum jízdy lze na jízdenku tisknout."))
        }
        POSITIONS.forEach { key ->
            val number = form[key]?.toDoubleOrNull()?.takeIf { it in 0.0..1.0 } ?: fail(fieldError(key, "Zadejte číslo od 0 do 1."))
            values.addProperty(key, number)
        }
        val color = form["text_color"]?.takeIf { Regex("#[0-9A-Fa-f]{6}").matches(it) } ?: fail(fieldError("text_color", "Zadejte barvu ve tvaru #RRGGBB."))
        values.addProperty("text_color", color)
        val eventId = form["for_event"]?.takeIf { it.isNotBlank() } ?: form["workspace_event_id"]
        val event = eventId?.let { id -> state.events[id]?.takeIf { it.organizationId == organization.id } ?: fail(fieldError("for_event", "Neznámá akce.")) }
        values.add("for_event_id", toJson(event?.id))
        values.addProperty("for_event_label", event?.title.orEmpty())
        if (background != null) values.addProperty("background_url", "https://media.example.org/ticket-templates/$background")
        val template = existing?.apply { values.entrySet().forEach { (key, value) -> add(key, value) } }
            ?: template(state, (state.ticketTemplates.keys.maxOrNull() ?: 0L) + 1, organization.id, values).also { state.ticketTemplates[it.get("id").asLong] = it }
        val reply = json("template" to templatesJson(state, organization.id).first { it.get("id") == template.get("id") })
        return if (existing == null) created(reply) else ok(reply)
    }

    /** POST …/templates/studio/ (TicketTemplatePrepareRequest): a copy of a template that belongs to one event only. */
    fun copy(state: ServerState, call: Call, organization: Organization): Reply {
        val sourceId = call.body.get("copy_from_template_id")?.takeUnless { it.isJsonNull }?.asLong ?: fail(fieldError("copy_from_template_id", "Toto pole je povinné."))
        val source = state.ticketTemplates[sourceId]?.takeIf { it.str("organization") == organization.id && it.bool("is_active") == true }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val event = call.body.str("for_event_id")?.takeIf { it.isNotBlank() }?.let { id -> state.events[id]?.takeIf { it.organizationId == organization.id } }
            ?: fail(fieldError("for_event_id", "Kopie patří k jedné akci; vyberte ji."))
        val id = (state.ticketTemplates.keys.maxOrNull() ?: 0L) + 1
        val copy = source.deepCopy().apply {
            addProperty("id", id); addProperty("name", "${source.str("name")} (${event.title})"); addProperty("for_event_id", event.id)
            addProperty("for_event_label", event.title); addProperty("reusable", false); addProperty("workspace_editable", true)
            addProperty("is_protected_test_template", false); add("created_at", JsonPrimitive(state.format(state.now())))
        }
        state.ticketTemplates[id] = copy
        return created(json("template" to templatesJson(state, organization.id).first { it.get("id").asLong == id }))
    }

    /** POST …/templates/{t}/deactivate/: the template leaves the workshop; the default template stays. TicketWorkshopDeactivateResponseDto. */
    fun deactivate(state: ServerState, call: Call, organization: Organization): Reply {
        val template = find(state, call, organization)
        if (state.ticketTemplateDefaults[organization.id] == template.get("id").asLong) {
            fail(detail(400, "Výchozí šablonu nelze odebrat; nejdřív nastavte jinou.", "default_template"))
        }
        template.addProperty("is_active", false)
        return ok(json("deactivated" to true, "revoked_tickets" to 0))
    }

    /** The sides (mm, short then long) of a template's paper; a size it doesn't name is taken as A6. */
    private val PAPER = mapOf("a4" to (210 to 297), "a5" to (148 to 210), "a6" to (105 to 148))

    /**
     * GET …/templates/{t}/preview.pdf: a test print of the template, marked as not valid. With sheet=a4 it is the
     * A4 test sheet: the sheet on its side when sheet_landscape=1, split into sheet_columns columns (1–4, the
     * workshop's limits), each as wide as a column and as high as the template's paper at that width (on its side
     * unless the template stands), as many rows as fit; every ticket on it invalid.
     */
    fun preview(state: ServerState, call: Call, organization: Organization, pdf: (List<String>) -> ByteArray): Reply {
        val template = find(state, call, organization)
        val sheet = call.query("sheet") ?: return file(pdf(ticketLines(template)), "application/pdf")
        if (sheet != "a4") fail(detail(400, "Zkušební arch je jen A4.", "sheet"))
        val columns = call.query("sheet_columns")?.toIntOrNull()?.takeIf { it in 1..4 } ?: fail(detail(400, "Arch má 1 až 4 sloupce.", "sheet_columns"))
        val landscape = call.query("sheet_landscape") == "1"
        val (width, height) = if (landscape) 842 to 595 else 595 to 842
        val (short, long) = PAPER[template.str("paper_type_code")] ?: PAPER.getValue("a6")
        val ticketHeight = width.toDouble() / columns * if (template.str("orientation") == "na výšku") long.toDouble() / short else short.toDouble() / long
        val rows = maxOf(1, (height / ticketHeight).toInt())
        val lines = listOf("NEPLATNY ZKUSEBNI ARCH A4", "Sablona: ${template.str("name")}",
            "${if (landscape) "Na sirku" else "Na vysku"}: $columns x $rows neplatnych jizdenek") +
            (1..rows).map { row -> (1..columns).joinToString("   |   ") { "Neplatna jizdenka ${(row - 1) * columns + it}" } }
        return file(Studio.pdf(width, height, 1, lines), "application/pdf")
    }

    /** The test print's lines: its mark, the template's name and what it prints. */
    private fun ticketLines(template: JsonObject): List<String> {
        val lines = mutableListOf("NEPLATNY TESTOVACI NAHLED", "Sablona: ${template.str("name")}")
        if (template.bool("print_ticket_type") == true) lines += "Typ jizdenky: Dospely"
        if (template.bool("print_backup_code") == true) lines += "Zalozni kod: ABC123"
        if (template.bool("print_validity") == true) lines += "Plati v den jizdy"
        if (template.bool("print_event_title") == true) lines += "Akce: ${template.str("for_event_label").orEmpty()}"
        return lines
    }
}
