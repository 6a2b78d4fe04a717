// Stand-in for the app's server: the event wizard's options and its save (a new event, or a draft
// while the event is incomplete).
package server

import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.UUID

/**
 * `GET organizations/{o}/event-wizard/options/` (EventWizardOptionsDto) for the organisation's managers
 * and dispatchers: its routes not archived, its dispatchers, inspectors and drivers, the terms' formset
 * (rows of date, start and end). `POST …/event-wizard/draft/` (multipart, EventWizardSaveResponseDto)
 * creates the event when it is complete (a title, a valid slug unique in the organisation, a route, a
 * term), else keeps it as a draft with the issues that remain; `POST …/event-wizard/` creates only a
 * complete event (else 400 with the issues).
 */
internal object EventWizard {
    private val SLUG = Regex("[a-z0-9]+(-[a-z0-9]+)*")
    private const val TERMS = "occurrences"
    private val ZONE: ZoneId = ZoneId.of("Europe/Prague")

    fun options(state: ServerState, organization: Organization): Reply {
        fun people(role: String) = state.accounts.values.filter { role in it.rolesIn(organization.id) }
            .map { json("id" to it.id, "name" to it.displayName) }
        fun field(name: String, label: String) = json("name" to "$TERMS-__prefix__-$name", "label" to label, "type" to "text", "help" to "",
            "required" to true, "disabled" to false, "choices" to emptyList<Any>(), "errors" to emptyList<Any>(), "present" to true, "original_name" to name)
        val empty = json("prefix" to "$TERMS-__prefix__", "label" to "Termín", "errors" to emptyList<Any>(), "groups" to emptyList<Any>(),
            "fields" to listOf(field("date", "Datum (RRRR-MM-DD)"), field("start_time", "Začátek (HH:MM)"), field("end_time", "Konec (HH:MM)")))
        return ok(json(
            "ai_allowed" to true, "ai_available" to true, "ai_reason" to "",
            "dispatcher_choices" to people(Roles.DISPATCHER), "inspector_choices" to people(Roles.INSPECTOR), "driver_choices" to people(Roles.DRIVER),
            "route_choices" to state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }.sortedBy { it.name }
                .map { json("id" to it.id, "name" to it.name, "start_name" to it.startName, "end_name" to it.endName) },
            "occurrence_formset" to json("prefix" to TERMS, "label" to "Termíny", "max_rows" to 10, "management" to emptyList<Any>(),
                "rows" to emptyList<Any>(), "empty" to empty, "empty_values" to emptyMap<String, Any>(), "errors" to emptyList<Any>()),
            "occurrence_values" to mapOf("$TERMS-TOTAL_FORMS" to listOf("1")),
        ))
    }

    fun save(state: ServerState, call: Call, organization: Organization, roles: Set<String>, draft: Boolean): Reply {
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
        val form = call.form.mapValues { it.value.trim() }
        val title = form["title"].orEmpty().ifEmpty { fail(fieldError("title", "Toto pole je povinné.")) }
        val slug = form["slug"].orEmpty()
        val issues = mutableListOf<String>()
        if (!SLUG.matches(slug)) issues += "Adresa smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky."
        if (state.events.values.any { it.organizationId == organization.id && it.slug == slug }) issues += "Akce s touto adresou už existuje."
        val legs = runCatching { JsonParser.parseString(form["wizard_route_legs"].orEmpty()).asJsonArray }.getOrNull()
            ?.mapNotNull { it.asJsonObject.get("route_id")?.asString }?.filter { state.routes[it]?.organizationId == organization.id }.orEmpty()
        if (legs.isEmpty()) issues += "Vyberte alespoň jednu trasu akce."
        val terms = terms(form)
        if (terms == null) issues += "Termín potřebuje datum RRRR-MM-DD a časy HH:MM, konec po začátku."
        else if (terms.isEmpty()) issues += "Doplňte alespoň jeden termín."
        if (issues.isNotEmpty()) {
            if (!draft) fail(json("detail" to issues.joinToString(" "), "wizard_issues" to issues).let { Reply(400, it) })
            val id = UUID.randomUUID().toString()
            state.eventWizardDrafts[id] = organization.id to form
            return ok(json("saved_as" to "draft", "draft_id" to id, "event_id" to null,
                "message" to "Akce $title byla uložena mezi rozpracované.", "wizard_issues" to issues))
        }
        val id = UUID.randomUUID().toString()
        val event = ManagedEvent(
            id = id, organizationId = organization.id, title = title, slug = slug, summary = form["summary"].orEmpty(),
            description = form["description"].orEmpty(), startsAt = terms!!.minOf { it.first }, endsAt = terms.maxOf { it.second },
            status = "draft", isPublished = false, reservationsEnabled = false, contactEmail = form["contact_email"].orEmpty(),
            contactPhone = form["contact_phone"].orEmpty(), updatedAt = state.now(),
        )
        listOf("experience_program", "practical_info", "marketing_sms_text", "publish_from", "publish_until")
            .forEach { event.edits.addProperty(it, form[it].orEmpty()) }
        event.edits.addProperty("show_in_past_events", form["show_in_past_events"] == "true")
        state.events[id] = event
        return created(json("saved_as" to "event", "draft_id" to null, "event_id" to id, "message" to "Akce $title byla vytvořena."))
    }

    /** The terms' start and end by the formset's rows; null when a row is not a date with a start before its end. */
    private fun terms(form: Map<String, String>): List<Pair<java.time.Instant, java.time.Instant>>? {
        val count = form["$TERMS-TOTAL_FORMS"]?.toIntOrNull() ?: 0
        return (0 until count).map { row ->
            fun value(name: String) = form["$TERMS-$row-$name"].orEmpty()
            try {
                val date = LocalDate.parse(value("date"))
                val start = date.atTime(LocalTime.parse(value("start_time"))).atZone(ZONE).toInstant()
                val end = date.atTime(LocalTime.parse(value("end_time"))).atZone(ZONE).toInstant()
                if (!end.isAfter(start)) return null
                start to end
            } catch (e: DateTimeParseException) {
                return null
            }
        }
    }
}
