// Stand-in for the app's server: a standalone regular line's price list (its fares), kept in the line's own object in ServerState.regularLines.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Endpoints under O/regular-lines/{l}/fares/ (RegularFareListDto, RegularFareWrittenDto): a manager
 * or dispatcher reads the line's prices, its trains and the organisation's ticket templates; a
 * manager adds (POST), changes (PUT …/{f}/) and retires (DELETE …/{f}/) a price, each with the price
 * list's current revision (expected_revision, else 409), which then counts up. A price needs a name
 * of at most 80 characters, an amount "1234.50" (at most two decimals), one of the organisation's
 * active templates and, when given, one of the line's trains. Nothing is issued: no ticket is made.
 */
internal object RegularFares {
    private val price = Regex("""\d{1,7}\.\d{2}""")

    internal fun fares(line: JsonObject): JsonArray = line.getAsJsonArray("fares") ?: JsonArray().also { line.add("fares", it) }

    internal fun revision(line: JsonObject): Long = line.long("fare_revision") ?: 1L

    internal fun templates(state: ServerState, organization: Organization) =
        state.ticketTemplates.values.filter { it.str("organization") == organization.id && it.bool("is_active") != false }

    private fun trainLabel(train: JsonObject) = "${train.str("train_number").orEmpty()} ${train.str("name").orEmpty()}".trim()

    private fun fareJson(fare: JsonObject, line: JsonObject, state: ServerState): JsonObject = fare.deepCopy().apply {
        val train = line.arr("trains").map { it.asJsonObject }.firstOrNull { it.str("id") == fare.str("train_service_id") }
        addProperty("train_label", train?.let(::trainLabel) ?: "Všechny spoje")
        addProperty("template_name", state.ticketTemplates[fare.long("template_id")]?.str("name").orEmpty())
    }

    /** GET: the price list; can_edit for a manager of the organisation. */
    fun list(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val line = RegularLines.lineOf(state, call, access.first)
        val canEdit = call.account.isAdmin || Roles.MANAGER in access.second
        return ok(json(
            "revision" to revision(line), "results" to fares(line).map { fareJson(it.asJsonObject, line, state) },
            "trains" to line.arr("trains").map { it.asJsonObject }.map { json("id" to it.str("id"), "label" to trainLabel(it)) },
            "templates" to templates(state, access.first).map { json("id" to it.long("id"), "name" to it.str("name")) },
            "line_title" to line.str("title"), "can_edit" to canEdit,
            "read_only_reason" to if (canEdit) "" else "Ceník linky může upravovat jen vedoucí.",
            "fields" to json(
                "name" to json("label" to "Název ceny", "help_text" to "Nejvýše 80 znaků.", "required" to true),
                "price" to json("label" to "Cena", "help_text" to "Nezáporná částka, nejvýše dvě desetinná místa.", "required" to true),
                "template" to json("label" to "Šablona jízdenky", "help_text" to "", "required" to true),
            ),
        ))
    }

    /** The checked revision of [line]; a stale one is refused with 409. */
    private fun checkRevision(call: Call, line: JsonObject) {
        if (call.body.long("expected_revision") != revision(line)) fail(detail(409, "Ceník mezitím změnil někdo jiný. Načtěte ho znovu.", "conflict"))
    }

    /** A price's fields from the body, checked as the screen checks them, plus the template and train belonging here. */
    private fun fields(state: ServerState, call: Call, organization: Organization, line: JsonObject): JsonObject {
        val name = call.body.str("name")?.trim().orEmpty()
        if (name.isEmpty() || name.length > 80) fail(fieldError("name", "Zadejte název nejvýše 80 znaků."))
        val amount = call.body.str("price").orEmpty()
        if (!price.matches(amount)) fail(fieldError("price", "Zadejte nezápornou částku nejvýše 9 999 999,99 Kč a nejvýše dvě desetinná místa."))
        val template = call.body.long("template_id")
        if (templates(state, organization).none { it.long("id") == template }) fail(fieldError("template", "Vyberte šablonu jízdenky."))
        val train = call.body.str("train_service_id")
        if (train != null && line.arr("trains").none { it.asJsonObject.str("id") == train }) fail(fieldError("train", "Spoj na lince neexistuje."))
        return json("name" to name, "price" to amount, "train_service_id" to train, "template_id" to template, "is_active" to (call.body.bool("is_active") ?: true))
    }

    private fun written(state: ServerState, line: JsonObject, fare: JsonObject, projection: Pair<String, Int>): Reply {
        val next = revision(line) + 1
        line.addProperty("fare_revision", next)
        fare.addProperty("revision", next)
        return ok(json("fare" to fareJson(fare, line, state), "revision" to next, "projection" to json(projection, "preserved" to emptyList<Long>())))
    }

    /** POST: a new price. */
    fun create(state: ServerState, call: Call, organization: Organization): Reply {
        val line = RegularLines.lineOf(state, call, organization)
        checkRevision(call, line)
        val fare = fields(state, call, organization, line).apply { addProperty("id", UUID.randomUUID().toString()) }
        fares(line).add(fare)
        return written(state, line, fare, "created" to 1)
    }

    private fun fareOf(call: Call, line: JsonObject): JsonObject =
        fares(line).map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("fareId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** PUT …/{f}/: the price's fields replaced. */
    fun update(state: ServerState, call: Call, organization: Organization): Reply {
        val line = RegularLines.lineOf(state, call, organization)
        val fare = fareOf(call, line)
        checkRevision(call, line)
        fields(state, call, organization, line).entrySet().forEach { (key, value) -> fare.add(key, value) }
        return written(state, line, fare, "updated" to 1)
    }

    /** DELETE …/{f}/: an offered price is retired (kept, no longer offered); a retired one is refused. */
    fun remove(state: ServerState, call: Call, organization: Organization): Reply {
        val line = RegularLines.lineOf(state, call, organization)
        val fare = fareOf(call, line)
        checkRevision(call, line)
        if (fare.bool("is_active") != true) fail(detail(400, "Tato cena už je vyřazená.", "invalid"))
        fare.addProperty("is_active", false)
        return written(state, line, fare, "deactivated" to 1)
    }
}
