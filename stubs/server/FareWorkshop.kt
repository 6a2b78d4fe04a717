// Stand-in for the app's server: the organisation's fare workshop (its fare categories and services, the workshop's switch), kept in ServerState.fareCategories and fareServices.
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * Fare workshop endpoints (FareWorkshopDto, FareWorkshopActionRequest); M131Server checks that the
 * caller belongs to the organisation's staff and hands over the organisation and the caller's roles.
 * Managers edit.
 */
internal object FareWorkshop {
    /** GET O/fare-workshop/: the workshop as the caller sees it. */
    fun load(state: ServerState, organization: Organization, roles: Set<String>, admin: Boolean): Reply = ok(workshop(state, organization, roles, admin))

    private fun workshop(state: ServerState, organization: Organization, roles: Set<String>, admin: Boolean): JsonObject = json(
        "schema" to "fare-workshop-v1",
        "organization" to json("id" to organization.id, "name" to organization.name),
        "can_edit" to (admin || Roles.MANAGER in roles),
        "feature_enabled" to (organization.id in state.fareWorkshopEnabled),
        "categories" to state.fareCategories.values.filter { it.str("organization") == organization.id }.sortedBy { it.int("position") }
            .map { it.deepCopy().apply { remove("organization") } },
        "services" to state.fareServices.values.filter { it.str("organization") == organization.id }.sortedBy { it.int("position") }
            .map { it.deepCopy().apply { remove("organization") } },
        "mileage_revisions" to emptyList<Any>(), "routes" to emptyList<Any>(), "route_revisions" to emptyList<Any>(),
    )

    /** POST O/fare-workshop/ (FareWorkshopActionRequest): runs the action and answers with the workshop. */
    fun update(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        val admin = call.account.isAdmin
        if (!admin && Roles.MANAGER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val body = call.body
        when (body.str("action")) {
            "set_feature_enabled" -> if (body.bool("enabled") == true) state.fareWorkshopEnabled += organization.id else state.fareWorkshopEnabled -= organization.id
            "save_category" -> save(state.fareCategories, body, organization, "category_id", "Kategorie",
                json("public_description" to body.str("public_description").orEmpty()))
            "save_service" -> save(state.fareServices, body, organization, "service_id", "Služba",
                json("default_allowed_uses" to (body.int("default_allowed_uses")?.takeIf { it >= 1 } ?: fail(detail(400, "Počet použití je alespoň 1.", "invalid")))))
            else -> fail(detail(400, "Neznámá akce.", "invalid"))
        }
        return ok(workshop(state, organization, roles, admin))
    }

    /**
     * A category or service ([items]) is new without its [idField]; an existing one needs the edit
     * version it was read at. Names are unique among the organisation's [items]. [fields] are its own
     * fields, checked by the caller.
     */
    private fun save(items: MutableMap<String, JsonObject>, body: JsonObject, organization: Organization, idField: String, what: String, fields: JsonObject) {
        val existing = body.str(idField)?.let { id ->
            items[id]?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        }
        if (existing != null && body.long("expected_edit_version") != existing.long("edit_version")) {
            fail(detail(409, "Záznam mezitím upravil někdo jiný. Načtěte jej znovu.", "conflict"))
        }
        val name = body.str("name")?.trim().orEmpty().ifEmpty { fail(detail(400, "Zadejte název.", "invalid")) }
        if (items.values.any { it.str("organization") == organization.id && it !== existing && it.str("name").equals(name, true) }) {
            fail(detail(400, "$what s tímto názvem už existuje.", "invalid"))
        }
        val position = body.int("position")?.takeIf { it >= 0 } ?: fail(detail(400, "Pořadí je celé číslo 0 nebo větší.", "invalid"))
        val item = existing ?: json("id" to UUID.randomUUID().toString(), "organization" to organization.id, "edit_version" to 0)
        item.addProperty("name", name)
        item.addProperty("position", position)
        item.addProperty("is_active", body.bool("is_active") ?: true)
        fields.entrySet().forEach { (key, value) -> item.add(key, value) }
        item.addProperty("edit_version", item.long("edit_version")!! + 1)
        items[item.str("id")!!] = item
    }
}
