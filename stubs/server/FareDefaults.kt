// Stand-in for the app's server: an organisation's default mileage tariff for its events' fares,
// kept in ServerState.fareDefaultRevision and fareDefaultEvents.
package server

import com.google.gson.JsonObject

/**
 * `GET organizations/{o}/fare-workspace-defaults/` for the organisation's staff: the workshop
 * (schema M131FareWorkshopV1, its mileage revisions, the default one) and the future events whose
 * price lists may take the default over. `POST` for its managers: `set_default` (a published revision
 * of the organisation or none, the default read before still current, else 409) and
 * `prepare_updates` (the chosen future events take the default; one is needed).
 */
internal object FareDefaults {
    fun load(state: ServerState, organization: Organization): Reply = ok(defaults(state, organization))

    private fun defaults(state: ServerState, organization: Organization): JsonObject {
        val workshop = json(
            "schema" to "M131FareWorkshopV1",
            "mileage_revisions" to state.fareMileageRevisions.values.filter { it.str("organization") == organization.id }
                .map { it.deepCopy().apply { remove("organization") } },
        )
        state.fareDefaultRevision[organization.id]?.let { workshop.addProperty("default_mileage_revision_id", it) }
        return json(
            "workshop" to workshop,
            "candidates" to futureEvents(state, organization).map { event ->
                json("event_id" to event.id, "occurrence_id" to null, "title" to event.title, "revision_id" to null,
                    "expected_edit_version" to null, "expected_published_revision_id" to null, "uses_default" to (event.id in state.fareDefaultEvents))
            },
        )
    }

    private fun futureEvents(state: ServerState, organization: Organization) =
        state.events.values.filter { it.organizationId == organization.id && it.startsAt.isAfter(state.now()) }.sortedBy { it.startsAt }

    fun update(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        if (!call.account.isAdmin && Roles.MANAGER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val body = call.body
        val current = state.fareDefaultRevision[organization.id]
        if (body.str("expected_default_revision_id") != current) {
            fail(detail(409, "Výchozí tarif mezitím změnil někdo jiný. Načtěte jej znovu.", "conflict"))
        }
        val revision = body.str("mileage_revision_id")
        val message = when (body.str("action")) {
            "set_default" -> {
                if (revision == null) {
                    state.fareDefaultRevision.remove(organization.id)
                    "Výchozí tarif byl zrušen."
                } else {
                    val found = state.fareMileageRevisions[revision]?.takeIf { it.str("organization") == organization.id && it.str("status") == "published" }
                        ?: fail(detail(400, "Vyberte publikovaný kilometrový tarif.", "invalid"))
                    state.fareDefaultRevision[organization.id] = revision
                    "Výchozí tarif ${found.str("name")} byl uložen."
                }
            }
            "prepare_updates" -> {
                if (revision == null || revision != current) fail(detail(400, "Nejprve uložte výchozí tarif.", "invalid"))
                val future = futureEvents(state, organization).map { it.id }.toSet()
                val targets = body.arr("targets").mapNotNull { (it as? JsonObject)?.str("event_id") }
                if (targets.isEmpty() || targets.any { it !in future }) fail(detail(400, "Vyberte budoucí akce spolku.", "invalid"))
                state.fareDefaultEvents += targets
                "Připraveno rozpracovaných ceníků: ${targets.size}."
            }
            else -> fail(detail(400, "Neznámá akce.", "invalid"))
        }
        return ok(defaults(state, organization).apply { addProperty("message", message) })
    }
}
