// Stand-in for the app's server: the organisation's fare workshop (its fare categories and the workshop's switch), kept in ServerState.fareCategories.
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
        "services" to emptyList<Any>(), "mileage_revisions" to emptyList<Any>(), "routes" to emptyList<Any>(), "route_revisions" to emptyList<Any>(),
    )

    /** POST O/fare-workshop/ (FareWorkshopActionRequest): runs the action and answers with the workshop. */
    fun update(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        val admin = call.account.isAdmin
        if (!admin && Roles.MANAGER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val body = call.body
        when (body.str("action")) {
            "set_feature_enabled" -> if (body.bool("enabled") == true) state.fareWorkshopEnabled += organization.id else state.fareWorkshopEnabled -= organization.id
            "save_category" -> saveCategory(state, body, organization)
            else -> fail(detail(400, "Neznámá akce.", "invalid"))
        }
        return ok(workshop(state, organization, roles, admin))
    }

    /** A category is new without category_id; an existing one needs the edit version it was read at. Names are unique in the organisation. */
    private fun saveCategory(state: ServerState, body: JsonObject, organization: Organization) {
        val existing = body.str("category_id")?.let { id ->
            state.fareCategories[id]?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        }
        if (existing != null && body.long("expected_edit_version") != existing.long("edit_version")) {
            fail(detail(409, "Kategorii mezitím upravil někdo jiný. Načtěte ji znovu.", "conflict"))
        }
        val name = body.str("name")?.trim().orEmpty().ifEmpty { fail(detail(400, "Zadejte název kategorie.", "invalid")) }
        if (state.fareCategories.values.any { it.str("organization") == organization.id && it !== existing && it.str("name").equals(name, true) }) {
            fail(detail(400, "Kategorie s tímto názvem už existuje.", "invalid"))
        }
        val position = body.int("position")?.takeIf { it >= 0 } ?: fail(detail(400, "Pořadí je celé číslo 0 nebo větší.", "invalid"))
        val category = existing ?: json("id" to UUID.randomUUID().toString(), "organization" to organization.id, "edit_version" to 0)
        category.addProperty("name", name)
        category.addProperty("position", position)
        category.addProperty("public_description", body.str("public_description").orEmpty())
        category.addProperty("is_active", body.bool("is_active") ?: true)
        category.addProperty("edit_version", category.long("edit_version")!! + 1)
        state.fareCategories[category.str("id")!!] = category
    }
}
