// Stand-in for the app's server: interest requests ("poptávky") sent from the public catalogue, and the customer's own requests.
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * `POST public/interests/` (a signed-in public customer, or anonymous with the header
 * `X-M131-Anonymous: 1` or no token): about a catalogue event (`event_slug`), optionally one of its
 * rides; name, a valid e-mail, a message and the privacy consent required. The interest joins the
 * staff list (`interests/`) of the event's organisation as a new one. `GET public/requests/`: the
 * caller's interests (sent signed in, or under the caller's e-mail), newest first, no OPL requests
 * kept. `POST public/interests/{id}/withdraw/`: the owner's, while new or contacted.
 */
internal object PublicInterests {
    private val STATUS_LABELS = mapOf("new" to "Nová", "contacted" to "Kontaktováno", "closed" to "Uzavřeno", "withdrawn" to "Stažená")
    private val WITHDRAWABLE = setOf("new", "contacted")

    private fun owns(account: Account, interest: Interest) =
        interest.accountId == account.id || interest.email.equals(account.email, ignoreCase = true)

    /** PublicInterestSummaryDto. */
    private fun summaryJson(state: ServerState, interest: Interest, account: Account?): JsonObject = json(
        "id" to interest.id,
        "kind" to "interest",
        "event_id" to interest.eventId,
        "event_title" to (state.events[interest.eventId]?.title ?: ""),
        "organization" to (state.organizations[interest.organizationId]?.name ?: interest.organizationId),
        "ride_id" to interest.rideId,
        "message" to interest.message,
        "status" to interest.status,
        "status_label" to (STATUS_LABELS[interest.status] ?: interest.status),
        "can_withdraw" to (account != null && owns(account, interest) && interest.status in WITHDRAWABLE),
        "created_at" to state.format(interest.createdAt),
    )

    fun create(state: ServerState, call: Call, account: Account?, catalogue: List<ManagedEvent>): Reply {
        val body = call.body
        val anonymous = account == null || call.header("X-M131-Anonymous") == "1"
        if (!anonymous && !account!!.publicCustomer) return detail(403, "Poptávku posílá veřejný zákazník.", "permission_denied")
        val event = catalogue.firstOrNull { it.slug == body.str("event_slug") } ?: return fieldError("event_slug", "Akce nenalezena.")
        val rideId = body.long("ride_id")
        if (rideId != null && state.rides[rideId]?.eventId != event.id) return fieldError("ride_id", "Jízda k akci nepatří.")
        val name = call.requireString("name").trim()
        val email = call.requireString("email").trim()
        if (!email.contains("@")) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        val message = call.requireString("message").trim()
        if (body.bool("privacy_consent") != true) return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze poptávku odeslat.")
        val now = state.now()
        val interest = Interest(UUID.randomUUID().toString(), event.organizationId, event.id, rideId, name, email,
            body.str("phone")?.trim().orEmpty(), message, "new", now, now, account?.takeIf { !anonymous }?.id)
        state.interests[interest.id] = interest
        return Reply(201, summaryJson(state, interest, account?.takeIf { !anonymous }))
    }

    /** The caller's interests, newest first. */
    fun mine(state: ServerState, account: Account): List<Interest> =
        state.interests.values.filter { owns(account, it) }.sortedByDescending { it.createdAt }

    /** PublicRequestsDto. */
    fun requests(state: ServerState, call: Call): Reply =
        ok(json("interests" to mine(state, call.account).map { summaryJson(state, it, call.account) }, "opl" to emptyList<Any>()))

    /** PublicInterestActionDto of the withdrawn interest. */
    fun withdraw(state: ServerState, call: Call): Reply {
        val interest = state.interests[call.param("interestId")]?.takeIf { owns(call.account, it) }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (interest.status !in WITHDRAWABLE) return detail(400, "Vyřízenou poptávku už nelze stáhnout.")
        interest.status = "withdrawn"
        interest.updatedAt = state.now()
        return ok(json("id" to interest.id, "status" to interest.status, "status_label" to STATUS_LABELS.getValue(interest.status)))
    }
}
