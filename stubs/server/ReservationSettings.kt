// Stand-in for the app's server: a reservation event's capacity policy, its reservation e-mail templates and destination stop, and the platform's marketplace terms, kept in memory.
package server

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.UUID

/**
 * GET/POST organizations/{o}/reservation-events/{e}/capacity-policy/ (CapacityPolicyDto: the values,
 * the version a save must name, a request token and the variables of each e-mail) and GET/PATCH
 * organizations/{o}/events/{e}/reservations/email-templates/ and …/destination/. M131Server checks the organisation first.
 */
internal object ReservationSettings {
    private val POLICY_VARIABLES = mapOf(
        "release" to listOf("customer_name", "reservation_code", "event_title", "ride_start"),
        "restored" to listOf("customer_name", "reservation_code", "event_title", "ride_start"),
        "offer" to listOf("customer_name", "event_title", "ride_start", "places", "offer_link", "offer_expires_at"),
    )

    /** An event without a kept policy releases nothing and keeps its waitlist open, offers held for 24 hours. */
    private fun values(state: ServerState, event: ManagedEvent): JsonObject =
        state.capacityPolicies[event.id]?.getAsJsonObject("values") ?: json(
            "release_enabled" to false, "free_places_threshold" to null, "minimum_age_days" to null, "waitlist_enabled" to true,
            "offer_hours" to 24, "release_email_subject" to "Rezervace ztratila garanci – ${event.title}", "release_email_html" to "",
            "restored_email_subject" to "Rezervace je opět zajištěna – ${event.title}", "restored_email_html" to "",
            "offer_email_subject" to "Nabídka míst – ${event.title}", "offer_email_html" to "",
        )

    private fun version(state: ServerState, event: ManagedEvent) = state.capacityPolicies[event.id]?.get("version")?.asInt ?: 1

    fun waitlistEnabled(state: ServerState, event: ManagedEvent) = values(state, event).bool("waitlist_enabled") != false

    /** The validity of an offer from the waitlist unless the offer names its own. */
    fun offerHours(state: ServerState, event: ManagedEvent) = values(state, event).int("offer_hours") ?: 24

    fun policy(state: ServerState, event: ManagedEvent): Reply = ok(json(
        "values" to values(state, event).deepCopy(), "expected_version" to version(state, event).toString(),
        "request_token" to UUID.randomUUID().toString(), "variables" to POLICY_VARIABLES,
    ))

    /**
     * CapacityPolicyWrite of a manager: the version it was loaded at (409 when a colleague saved
     * meanwhile), limits of at least 0 (a release needs its threshold), an offer held 1 to 168 hours;
     * the same `request_token` gets its first answer again.
     */
    fun save(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val token = call.requireString("request_token")
        state.capacityPolicySaves[token]?.let { return ok(it.deepCopy()) }
        if (call.body.str("expected_version") != version(state, event).toString())
            return detail(409, "Nastavení mezitím změnil kolega. Načtěte ho znovu.", "version_conflict")
        val sent = call.body.getAsJsonObject("values") ?: return fieldError("values", "Toto pole je povinné.")
        val kept = values(state, event).deepCopy()
        // The app sends all the values; one it leaves out (a null limit) is none.
        kept.keySet().toList().forEach { key -> kept.add(key, sent.get(key) ?: JsonNull.INSTANCE) }
        val threshold = kept.int("free_places_threshold")
        if (threshold != null && threshold < 0 || (kept.int("minimum_age_days") ?: 0) < 0)
            return detail(400, "Počty míst a dní nesmí být záporné.")
        if (kept.bool("release_enabled") == true && threshold == null) return detail(400, "Pro uvolňování míst zadejte počet volných míst.")
        if (kept.int("offer_hours") !in 1..168) return detail(400, "Platnost nabídky musí být 1 až 168 hodin.")
        state.capacityPolicies[event.id] = json("version" to version(state, event) + 1, "values" to kept)
        val answer = policy(state, event).body as JsonObject
        state.capacityPolicySaves[token] = answer
        return ok(answer)
    }

    private val TEMPLATE_KINDS = linkedMapOf(
        "confirmation" to ("Potvrzení rezervace" to "Potvrzení rezervace {{reservation_code}} – {{event_title}}"),
        "tickets" to ("Jízdenky" to "Jízdenky k rezervaci {{reservation_code}} – {{event_title}}"),
        "cancellation" to ("Zrušení rezervace" to "Zrušení rezervace {{reservation_code}} – {{event_title}}"),
    )
    private val TEMPLATE_VARIABLES = listOf("reservation_code" to "Kód rezervace", "customer_name" to "Jméno zákazníka", "event_title" to "Název akce")

    private fun templates(state: ServerState, event: ManagedEvent): List<JsonObject> =
        state.reservationEmailTemplates[event.id] ?: TEMPLATE_KINDS.map { (kind, texts) ->
            json("kind" to kind, "label" to texts.first, "subject" to texts.second, "html" to "")
        }

    fun emailTemplates(state: ServerState, event: ManagedEvent): Reply = ok(json(
        "templates" to templates(state, event).map { it.deepCopy() },
        "variables" to TEMPLATE_VARIABLES.map { (name, label) -> json("name" to name, "label" to label) },
    ))

    /** A manager's ReservationEmailTemplatesWriteRequest: each template of a known kind, with a subject; kinds not sent stay. */
    fun updateEmailTemplates(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val sent = call.body.getAsJsonArray("templates") ?: return fieldError("templates", "Toto pole je povinné.")
        val kept = templates(state, event).map { it.deepCopy() }
        sent.map { it.asJsonObject }.forEach { template ->
            val target = kept.firstOrNull { it.str("kind") == template.str("kind") } ?: return detail(400, "Neznámý druh e-mailu.")
            val subject = template.str("subject").orEmpty().trim()
            if (subject.isEmpty()) return detail(400, "Vyplňte předmět e-mailu „${target.str("label")}“.")
            target.addProperty("subject", subject)
            target.addProperty("html", template.str("html").orEmpty())
        }
        state.reservationEmailTemplates[event.id] = kept
        return emailTemplates(state, event)
    }

    /** The subject of [event]'s e-mail of [kind] for reservation [code], its variables filled in. */
    fun subject(state: ServerState, event: ManagedEvent, kind: String, code: String): String =
        templates(state, event).first { it.str("kind") == kind }.str("subject").orEmpty()
            .replace("{{reservation_code}}", code).replace("{{event_title}}", event.title)

    /** The stops of [event]'s rides (their maps' stops, else their routes' ends) in order, numbered from 1. */
    private fun stations(state: ServerState, event: ManagedEvent): List<Pair<Long, String>> =
        state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.flatMap { ride ->
            state.rideMaps.getAsJsonObject(ride.id.toString())?.getAsJsonArray("stops")?.map { it.asJsonObject.str("name").orEmpty() }
                ?: ride.routeName.orEmpty().split(" – ").filter { it.isNotBlank() }
        }.distinct().mapIndexed { index, name -> index + 1L to name }

    /** ReservationDestinationDto of [event]: the station kept (none at first), whether it is the last stop, the stations offered. */
    fun destination(state: ServerState, event: ManagedEvent): Reply {
        val kept = state.reservationDestinations[event.id]
        return ok(json(
            "station_id" to kept?.long("station_id"), "last_visit" to (kept?.bool("last_visit") ?: false),
            "stations" to stations(state, event).map { (id, name) -> json("id" to id, "name" to name) },
        ))
    }

    /** A manager's ReservationDestinationWrite: a station of [event]'s stops or none, and `last_visit`. */
    fun updateDestination(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val station = call.body.long("station_id")
        if (station != null && stations(state, event).none { it.first == station }) return detail(400, "Zastávka na jízdách akce neleží.")
        val lastVisit = call.body.bool("last_visit") ?: return fieldError("last_visit", "Je vyžadována platná pravdivostní hodnota.")
        state.reservationDestinations[event.id] = json("station_id" to station, "last_visit" to lastVisit)
        return destination(state, event)
    }

    /** MarketplaceTermsDto: the platform's terms for the public sale, kept in the system settings (none yet: off and empty). */
    fun marketplaceTerms(state: ServerState): JsonObject =
        state.systemSettings.obj("marketplace_terms")?.deepCopy() ?: json("enabled" to false, "html" to "")

    /** PATCH administration/marketplace-terms/: `enabled` and `html`; terms switched on need their text. */
    fun updateMarketplaceTerms(state: ServerState, call: Call): Reply {
        val enabled = call.body.bool("enabled") ?: return fieldError("enabled", "Je vyžadována platná pravdivostní hodnota.")
        val html = call.body.str("html")?.trim().orEmpty()
        if (enabled && html.isEmpty()) return fieldError("html", "Zapnuté podmínky potřebují text.")
        state.systemSettings.add("marketplace_terms", json("enabled" to enabled, "html" to html))
        return ok(marketplaceTerms(state))
    }
}
