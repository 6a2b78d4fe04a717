// Stand-in for the app's server: an event's waitlist (capacity queue) kept in memory; offers and e-mails go to the kept outbox, SMS to the SMS outbox.
package server

import com.google.gson.JsonObject
import java.time.Duration
import java.util.UUID

/**
 * The capacity queue of a reservation event: GET/POST organizations/{o}/reservation-events/{e}/waitlist/
 * (the entries with their counts; a withdrawal) and POST organizations/{o}/waitlist/{entry}/actions/
 * (offer, email, sms, review_payments). M131Server checks the organisation (manager or dispatcher) first.
 */
internal object Waitlist {
    /** The statuses of an entry still in the queue. */
    val OPEN = setOf("waiting", "offered")
    private val STATUS_LABELS = mapOf("waiting" to "Čeká", "offered" to "Nabídnuto", "accepted" to "Přijato", "withdrawn" to "Odvoláno")

    private fun entriesOf(state: ServerState, event: ManagedEvent) =
        state.capacityQueue.filter { it.get("event").asString == event.id }

    /** CapacityQueueEntry of a kept [entry]: its status label and what it offers now. */
    private fun entryJson(state: ServerState, entry: JsonObject): JsonObject = entry.deepCopy().apply {
        listOf("event", "account_id", "items", "offer_token", "offer_expires_at", "reservation_id").forEach { remove(it) }
        val status = get("status").asString
        val ride = state.rides[get("ride_id").asLong]
        addProperty("status_label", STATUS_LABELS[status] ?: status)
        addProperty("effective_status", status)
        addProperty("starts_at", state.format(ride?.startsAt))
        addProperty("route_label", ride?.routeName)
        addProperty("can_withdraw", status in OPEN)
        addProperty("can_offer", status == "waiting")
        addProperty("can_email", status in OPEN && get("email").asString.isNotBlank())
        addProperty("can_sms", status in OPEN && entry.str("phone").orEmpty().isNotBlank())
        add("message_channels", com.google.gson.JsonArray().also { list -> channels(state).forEach { (value, label) -> list.add(json("value" to value, "label" to label)) } })
        addProperty("can_review_payments", false)
        addProperty("default_offer_hours", state.events[entry.get("event").asString]?.let { ReservationSettings.offerHours(state, it) } ?: 24)
        // An accepted offer's reservation: its id on the offer and its address (the app links the entry to it).
        entry.str("reservation_id")?.let { id ->
            (get("offer") as? JsonObject)?.addProperty("reservation_id", id)
            addProperty("reservation_url", "reservation-events/${entry.get("event").asString}/reservations/$id/")
        }
    }

    /** CapacityQueueDto of [event]: its entries in their order and their counts by status. */
    fun queue(state: ServerState, event: ManagedEvent): Reply {
        val entries = entriesOf(state, event)
        fun count(status: String) = entries.count { it.get("status").asString == status }
        fun places(status: String) = entries.filter { it.get("status").asString == status }.sumOf { it.get("people").asInt }
        return ok(json(
            "entries" to entries.map { entryJson(state, it) },
            "summary" to json(
                "total" to entries.size, "waiting" to count("waiting"), "offered" to count("offered"), "accepted" to count("accepted"),
                "completed" to 0, "expired" to 0, "cancelled" to count("withdrawn"),
                "waiting_places" to places("waiting"), "offered_places" to places("offered"),
            ),
        ))
    }

    /** A withdrawal (CapacityQueueWithdraw) of an open entry of [event]; 404 for another event's, 400 for a closed one. */
    fun withdraw(state: ServerState, call: Call, event: ManagedEvent): Reply {
        if (call.body.str("action") != "withdraw") return fieldError("action", "Neznámá akce.")
        val entry = entriesOf(state, event).firstOrNull { it.get("id").asString == call.requireString("entry_id") }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (entry.get("status").asString !in OPEN) return detail(400, "Přihláška už není ve frontě.")
        entry.addProperty("status", "withdrawn")
        entry.add("offer", null)
        return ok(entryJson(state, entry))
    }

    /** The message channels the platform's SMS gateway offers (its settings): SMS, and WhatsApp or a voice call where enabled. */
    private fun channels(state: ServerState): List<Pair<String, String>> {
        val sms = state.systemSettings.obj("sms")
        fun enabled(key: String) = sms?.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        return listOf("sms" to "SMS") + listOfNotNull(("whatsapp" to "WhatsApp").takeIf { enabled("whatsapp_enabled") }, ("voice" to "Hlas").takeIf { enabled("voice_enabled") })
    }

    /** The SMS of [text] to the entry's [phone] over the request's `message_channel` (one the gateway offers, else 400), kept in the SMS outbox. */
    private fun sendSms(state: ServerState, call: Call, phone: String, text: String, notifications: JsonObject): String {
        val channel = call.body.str("message_channel") ?: "sms"
        if (channels(state).none { it.first == channel }) fail(fieldError("message_channel", "Neplatná hodnota \"$channel\"."))
        state.smsOutbox += phone to text
        val label = "odesláno na $phone (${channels(state).first { it.first == channel }.second})"
        notifications.add("sms", json("state" to "sent", "label" to label))
        return label
    }

    private fun history(state: ServerState, entry: JsonObject, action: String, label: String) {
        val list = entry.getAsJsonArray("action_history") ?: com.google.gson.JsonArray().also { entry.add("action_history", it) }
        list.add(json("action" to action, "label" to label, "created_at" to state.format(state.now()), "state" to "sent"))
    }

    /**
     * CapacityQueueActionRequest on an open entry of [organization]'s events. "offer" holds the
     * entry's places for `hours` (1 to 168) while the ride has them free (its seats left less
     * the other offers) and mails the offer when `notify_email`, texts it over `message_channel` when
     * `notify_sms`; "email" mails `subject` and `body_text`; "sms" texts `body_text`, or the valid
     * offer again when it is blank; "review_payments" only for an offer awaiting that
     * review, which the stand-in never has. The same `request_token` answers its first result, replayed.
     */
    fun act(state: ServerState, call: Call, organization: Organization): Reply {
        val token = call.requireString("request_token")
        state.capacityQueueOperations[token]?.let { first ->
            return ok(first.deepCopy().apply { getAsJsonObject("operation").addProperty("replayed", true) })
        }
        val entry = state.capacityQueue.firstOrNull { it.get("id").asString == call.param("entryId") }
            ?.takeIf { state.events[it.get("event").asString]?.organizationId == organization.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (call.body.str("entry_id") != entry.get("id").asString) return fieldError("entry_id", "Neodpovídá přihlášce.")
        if (entry.get("status").asString !in OPEN) return detail(400, "Přihláška už není ve frontě.")
        val email = entry.get("email").asString
        val phone = entry.str("phone").orEmpty()
        val action = call.requireString("action")
        val notifications = JsonObject()
        when (action) {
            "offer" -> {
                if (entry.get("status").asString != "waiting") return detail(400, "Přihláška už nabídku má.")
                val hours = call.body.long("hours")?.takeIf { it in 1..168 } ?: return detail(400, "Platnost nabídky musí být 1 až 168 hodin.")
                val ride = state.rides[entry.get("ride_id").asLong] ?: return detail(400, "Jízda už neexistuje.")
                val offered = state.capacityQueue.filter { it.get("ride_id").asLong == ride.id && it.get("status").asString == "offered" }.sumOf { it.get("people").asInt }
                val free = PublicReservations.seatsLeft(ride) - offered
                val people = entry.get("people").asInt
                if (people > free) return detail(400, "Na jízdě je volných jen $free míst.")
                val expires = state.now().plus(Duration.ofHours(hours))
                val mailed = call.body.bool("notify_email") == true && email.isNotBlank()
                if (call.body.bool("notify_sms") == true && phone.isBlank()) return detail(400, "Přihláška nemá telefon.")
                val token = state.newToken()
                val text = "Nabídka míst: ${ride.eventTitle}\n\nMísta pro $people osob držíme do ${state.format(expires)}.\n" +
                    "${M131Server.APP_LINK}?section=public&offer_token=$token"
                if (mailed) state.outbox += email to text
                val texted = if (call.body.bool("notify_sms") == true) sendSms(state, call, phone, text, notifications) else null
                entry.addProperty("status", "offered")
                entry.addProperty("offer_token", token)
                entry.addProperty("offer_expires_at", expires.toString())
                entry.addProperty("offered_seats", people)
                val delivery = listOfNotNull("odesláno na $email".takeIf { mailed }, texted).joinToString(", ").ifEmpty { "neodesílá se" }
                entry.add("offer", json("expires_at" to state.format(expires), "delivery_label" to delivery))
                if (mailed) notifications.add("email", json("state" to "sent", "label" to "odesláno na $email"))
                history(state, entry, action, "Nabídka míst na $hours h")
            }
            "email" -> {
                val subject = call.body.str("subject").orEmpty().trim()
                val body = call.body.str("body_text").orEmpty().trim()
                if (subject.isEmpty()) return detail(400, "Vyplňte předmět e-mailu.")
                if (body.isEmpty()) return detail(400, "Vyplňte text zprávy.")
                if (email.isBlank()) return detail(400, "Přihláška nemá e-mail.")
                state.outbox += email to "$subject\n\n$body"
                notifications.add("email", json("state" to "sent", "label" to "odesláno na $email"))
                history(state, entry, action, "E-mail: $subject")
            }
            "sms" -> {
                if (phone.isBlank()) return detail(400, "Přihláška nemá telefon.")
                val body = call.body.str("body_text").orEmpty().trim()
                val offerToken = entry.str("offer_token")
                val text = body.ifEmpty {
                    if (entry.get("status").asString != "offered" || offerToken == null) return detail(400, "Přihláška nemá platnou nabídku.")
                    val ride = state.rides[entry.get("ride_id").asLong]
                    "Nabídka míst: ${ride?.eventTitle.orEmpty()}\n\nMísta pro ${entry.get("people").asInt} osob držíme do ${(entry.get("offer") as? JsonObject)?.str("expires_at").orEmpty()}.\n" +
                        "${M131Server.APP_LINK}?section=public&offer_token=$offerToken"
                }
                sendSms(state, call, phone, text, notifications)
                history(state, entry, action, "SMS")
            }
            "review_payments" -> return detail(400, "Přihláška nečeká na kontrolu plateb.")
            else -> return fieldError("action", "Neznámá akce.")
        }
        val answer = entryJson(state, entry).apply {
            add("operation", json(
                "id" to UUID.randomUUID().toString(), "action" to action, "replayed" to false, "state" to "sent",
                "target_entry_id" to entry.get("id").asString, "notifications" to notifications,
            ))
        }
        state.capacityQueueOperations[token] = answer
        return ok(answer)
    }
}
