// Stand-in for the app's server: a fleet vehicle's seat layouts (VehicleSeatLayoutDto): drafts written, published as revisions, kept in ServerState.seatLayouts.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** Seat layout endpoints under O/fleet/vehicles/{v}/seat-layouts/; M131Server hands over the caller's organisation and roles. */
internal object SeatLayouts {
    private fun canEdit(account: Account, roles: Set<String>) = account.isAdmin || Roles.MANAGER in roles

    private fun vehicle(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.fleetVehicles[call.param("vehicleId")]?.takeIf { it.str("organization") == organization.id && it.bool("is_active") != false }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun layoutsOf(state: ServerState, vehicleId: String) = state.seatLayouts.values.filter { it.str("vehicle_id") == vehicleId && it.bool("is_active") == true }

    private fun layout(state: ServerState, call: Call, vehicleId: String): JsonObject =
        layoutsOf(state, vehicleId).firstOrNull { it.str("id") == call.param("layoutId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** GET: VehicleSeatLayoutListDto, the vehicle's layouts with their draft, published and earlier revisions. */
    fun list(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        val vehicle = vehicle(state, call, organization)
        return ok(json(
            "organization_id" to organization.id,
            "vehicle" to json("id" to vehicle.str("id"), "registration_number" to vehicle.str("registration_number"), "name" to vehicle.str("name")),
            "can_edit" to canEdit(call.account, roles),
            "cell_kinds" to listOf(json("value" to "seat", "label" to "Sedadlo"), json("value" to "aisle", "label" to "Ulička")),
            "layouts" to layoutsOf(state, vehicle.str("id")!!).map { it.deepCopy().apply { remove("organization") } },
        ))
    }

    /** A revision from a SeatLayoutWriteRequest: 1–40 rows, 1–16 columns, cells inside the grid, each place once, seat labels unique. */
    private fun revision(call: Call, number: Int): JsonObject {
        val body = call.body
        val rows = body.int("rows")?.takeIf { it in 1..40 } ?: fail(fieldError("rows", "Plánek musí mít 1–40 řad."))
        val columns = body.int("columns")?.takeIf { it in 1..16 } ?: fail(fieldError("columns", "Plánek musí mít 1–16 sloupců."))
        val cells = body.get("cells")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val places = mutableSetOf<Pair<Int, Int>>()
        val labels = mutableSetOf<String>()
        cells.map { it.asJsonObject }.forEach { cell ->
            val row = cell.int("row") ?: -1
            val column = cell.int("column") ?: -1
            if (row !in 0 until rows || column !in 0 until columns) fail(fieldError("cells", "Prvek leží mimo plánek."))
            if (!places.add(row to column)) fail(fieldError("cells", "Na jednom místě může být jen jeden prvek."))
            if (cell.str("kind") == "seat" && !labels.add(cell.str("label").orEmpty().lowercase())) fail(fieldError("cells", "Označení sedadla ${cell.str("label")} se opakuje."))
        }
        return json(
            "id" to UUID.randomUUID().toString(), "revision" to number, "status" to "draft", "rows" to rows, "columns" to columns,
            "cells" to cells, "seat_count" to cells.count { it.asJsonObject.str("kind") == "seat" }, "published_at" to null,
            "presentation" to body.get("presentation")?.takeIf { it.isJsonObject }, "edit_token" to UUID.randomUUID().toString(),
        )
    }

    private fun requireEditor(call: Call, roles: Set<String>) {
        if (!canEdit(call.account, roles)) fail(detail(403, "Plánky sedadel může upravovat jen vedoucí.", "permission_denied"))
    }

    private fun requireName(state: ServerState, call: Call, vehicleId: String, except: String?): String {
        val name = call.requireString("name").trim()
        if (layoutsOf(state, vehicleId).any { it.str("name").equals(name, true) && it.str("id") != except }) fail(fieldError("name", "Vozidlo už má plánek s tímto názvem."))
        return name
    }

    /** POST: a new layout with its first draft; SeatLayoutWriteResponseDto. */
    fun create(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        requireEditor(call, roles)
        val vehicleId = vehicle(state, call, organization).str("id")!!
        val name = requireName(state, call, vehicleId, null)
        val draft = revision(call, 1)
        val layout = json(
            "id" to UUID.randomUUID().toString(), "organization" to organization.id, "vehicle_id" to vehicleId, "name" to name, "is_active" to true,
            "draft" to draft, "published" to null, "revisions" to listOf(draft),
        )
        state.seatLayouts[layout.str("id")!!] = layout
        return created(json("message" to "Plánek byl uložen jako koncept.", "layout" to layout.deepCopy().apply { remove("organization") }))
    }

    /** PATCH …/{l}/: the layout's draft rewritten (a new draft after the published revision when it has none). */
    fun update(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        requireEditor(call, roles)
        val vehicleId = vehicle(state, call, organization).str("id")!!
        val layout = layout(state, call, vehicleId)
        layout.addProperty("name", requireName(state, call, vehicleId, layout.str("id")))
        val revisions = layout.getAsJsonArray("revisions")
        val current = layout.get("draft")?.takeIf { it.isJsonObject }?.asJsonObject
        val draft = revision(call, current?.int("revision") ?: (revisions.size() + 1))
        if (current != null) revisions.remove(revisions.indexOfFirst { it.asJsonObject.str("id") == current.str("id") })
        revisions.add(draft)
        layout.add("draft", draft)
        return ok(json("message" to "Plánek byl uložen jako koncept.", "layout" to layout.deepCopy().apply { remove("organization") }))
    }

    /** POST …/{l}/publish/: the draft (with at least one seat) becomes the published revision, the earlier one archived. */
    fun publish(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        requireEditor(call, roles)
        val layout = layout(state, call, vehicle(state, call, organization).str("id")!!)
        val draft = layout.get("draft")?.takeIf { it.isJsonObject }?.asJsonObject ?: fail(detail(400, "Plánek nemá koncept k publikování.", "no_draft"))
        if ((draft.int("seat_count") ?: 0) < 1) fail(detail(400, "Koncept nemá žádné sedadlo.", "no_seats"))
        layout.getAsJsonArray("revisions").map { it.asJsonObject }.forEach { revision ->
            when (revision.str("id")) {
                draft.str("id") -> { revision.addProperty("status", "published"); revision.addProperty("published_at", state.format(state.now())) }
                else -> if (revision.str("status") == "published") revision.addProperty("status", "archived")
            }
        }
        layout.add("published", layout.getAsJsonArray("revisions").first { it.asJsonObject.str("id") == draft.str("id") }.deepCopy())
        layout.add("draft", null)
        return ok(json("message" to "Revize ${draft.int("revision")} byla publikována.", "revision_id" to draft.str("id"), "revision" to draft.int("revision")))
    }

    /** DELETE …/{l}/: a layout never published is deleted, a published one archived. */
    fun delete(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (organization, roles) = access
        requireEditor(call, roles)
        val layout = layout(state, call, vehicle(state, call, organization).str("id")!!)
        val published = layout.get("published")?.isJsonObject == true
        if (published) layout.addProperty("is_active", false) else state.seatLayouts.remove(layout.str("id"))
        return ok(json("message" to if (published) "Plánek byl archivován." else "Plánek byl smazán.", "deleted" to !published, "archived" to published))
    }
}
