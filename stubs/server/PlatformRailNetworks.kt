// Stand-in for the app's server: the platform's rail networks (OSM track networks, their configurations and imported versions), kept in ServerState.systemSettings "rail_networks".
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The rail network endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformRailNetworks {
    private fun networks(state: ServerState): List<JsonObject> =
        state.systemSettings.obj("rail_networks")?.arr("networks")?.map { it.asJsonObject }.orEmpty()

    private fun network(state: ServerState, id: String?): JsonObject =
        networks(state).firstOrNull { it.str("network_id") == id } ?: fail(detail(404, "Síť nenalezena.", "not_found"))

    /** A network as OsmNetworkAdministrationDto reads it (without its configuration and history). */
    private fun summary(network: JsonObject) = json(
        "id" to network.str("network_id"), "name" to network.str("name"), "gauge_mm" to network.get("gauge_mm"),
        "is_active" to (network.obj("configuration")?.bool("is_active") ?: false), "attribution" to network.str("attribution"),
        "active_dataset_id" to network.str("active_dataset_id"), "versions" to network.arr("versions"),
    )

    private fun configuration(state: ServerState, network: JsonObject): JsonObject = network.obj("configuration")!!.deepCopy().apply {
        add("organizations", toJson(state.organizations.values.map { json("id" to it.id, "name" to it.name) }))
    }

    private fun answer(state: ServerState, vararg extra: Pair<String, Any?>) =
        ok(json("networks" to networks(state).map(::summary), *extra))

    /**
     * GET system/rail/networks/: the networks; with network_id and history its change history (newest
     * first, before before_id), with network_id and dataset_id that version, with network_id alone its
     * configuration.
     */
    fun get(state: ServerState, call: Call): Reply {
        val id = call.query("network_id") ?: return answer(state)
        val network = network(state, id)
        call.query("history")?.let { limit ->
            val items = network.arr("history").map { it.asJsonObject }.reversed()
            val from = call.query("before_id")?.let { before -> items.indexOfFirst { it.str("id") == before } + 1 } ?: 0
            val page = items.drop(from).take(limit.toIntOrNull() ?: 20)
            val next = if (from + page.size < items.size) page.lastOrNull()?.str("id") else null
            return ok(json("history" to json("network_id" to id, "network_name" to network.str("name"), "items" to page, "next_before_id" to next)))
        }
        call.query("dataset_id")?.let { dataset -> return answer(state, "dataset" to version(network, dataset)) }
        return answer(state, "configuration" to configuration(state, network))
    }

    private fun version(network: JsonObject, id: String?): JsonObject =
        network.arr("versions").map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: fail(detail(404, "Verze sítě nenalezena.", "not_found"))

    /** POST system/rail/networks/ (OsmNetworkAdministrationRequest): configure, prepare or activate. */
    fun action(state: ServerState, call: Call): Reply {
        val network = network(state, call.body.str("network_id"))
        return when (call.body.str("action")) {
            "configure" -> configure(state, call, network)
            "prepare" -> prepare(state, call, network)
            "activate" -> activate(state, call, network)
            else -> fail(detail(400, "Neznámá akce.", "invalid_action"))
        }
    }

    /**
     * The configuration saved as sent: at least one track used, each stop named, its coordinates numbers
     * when given, the organisations known ones; the revision counts up.
     */
    private fun configure(state: ServerState, call: Call, network: JsonObject): Reply {
        val sent = call.body.obj("configuration") ?: fail(fieldError("configuration", "Toto pole je povinné."))
        val tracks = sent.arr("tracks").map { it.asJsonObject }
        if (tracks.none { it.bool("selected") == true }) fail(detail(400, "Vyberte alespoň jednu kolej.", "no_track"))
        sent.arr("stops").map { it.asJsonObject }.forEachIndexed { i, stop ->
            if (stop.str("name").isNullOrBlank()) fail(detail(400, "Zastávka č. ${i + 1} nemá název.", "stop_name"))
            listOf("latitude", "longitude").forEach { key ->
                val value = stop.str(key)
                if (!value.isNullOrBlank() && value.toDoubleOrNull() == null) fail(detail(400, "Zastávka ${stop.str("name")}: neplatná souřadnice.", "stop_coordinate"))
            }
        }
        val organizationIds = sent.arr("organization_ids").map { it.asString }
        if (organizationIds.any { it !in state.organizations }) fail(fieldError("organization_ids", "Neznámý spolek."))
        val old = network.obj("configuration")!!
        val saved = sent.deepCopy().apply {
            remove("organizations")
            addProperty("network_id", network.str("network_id"))
            addProperty("revision", ((old.str("revision")?.toIntOrNull() ?: 0) + 1).toString())
        }
        network.add("configuration", saved)
        record(state, call, network, "configure", "Nastavení sítě uloženo", listOf(
            "Vybrané koleje: ${tracks.count { it.bool("selected") == true }}", "Zastávky: ${saved.arr("stops").size()}", "Spolky: ${organizationIds.size}",
        ))
        return answer(state, "configuration" to configuration(state, network))
    }

    /** A new version from the configuration (its placed stops, its used tracks' lines), not activated; an earlier prepared one is superseded. */
    private fun prepare(state: ServerState, call: Call, network: JsonObject): Reply {
        val configuration = network.obj("configuration")!!
        val versions = network.arr("versions")
        versions.map { it.asJsonObject }.filter { it.str("status") == "prepared" }.forEach {
            it.addProperty("status", "superseded"); it.addProperty("status_label", "Nahrazená")
        }
        val lines = JsonArray().apply {
            configuration.arr("tracks").map { it.asJsonObject }.filter { it.bool("selected") == true }
                .forEach { track -> track.obj("geometry")?.takeIf { it.str("type") == "LineString" }?.let { add(it.arr("coordinates")) } }
        }
        val stops = configuration.arr("stops").map { it.asJsonObject }.mapIndexedNotNull { i, stop ->
            val lat = stop.str("latitude")?.toDoubleOrNull() ?: return@mapIndexedNotNull null
            val lon = stop.str("longitude")?.toDoubleOrNull() ?: return@mapIndexedNotNull null
            json("id" to i + 1, "name" to stop.str("name"), "latitude" to lat, "longitude" to lon)
        }
        val number = versions.size() + 1
        val version = json(
            "id" to "${network.str("network_id")}-v$number", "label" to "Verze $number", "status" to "prepared", "status_label" to "Připravená",
            "fingerprint" to java.util.UUID.randomUUID().toString().take(12), "imported_at" to state.now().toString(),
            "stops" to stops, "geometry" to json("type" to "MultiLineString", "coordinates" to lines),
        )
        versions.add(version)
        record(state, call, network, "prepare", "Připravena verze $number", listOf("Zastávky: ${stops.size}", "Koleje: ${lines.size()}"))
        return answer(state, "dataset" to version)
    }

    /** A prepared version made active when the active version and the version's fingerprint are still those the caller saw (else 409). */
    private fun activate(state: ServerState, call: Call, network: JsonObject): Reply {
        val version = version(network, call.body.str("dataset_id"))
        if (version.str("status") != "prepared") fail(detail(400, "Aktivovat lze jen připravenou verzi.", "not_prepared"))
        if (call.body.str("expected_active_id") != network.str("active_dataset_id") || call.body.str("expected_fingerprint") != version.str("fingerprint")) {
            fail(detail(409, "Síť mezitím změnil někdo jiný. Načtěte ji znovu.", "conflict"))
        }
        network.arr("versions").map { it.asJsonObject }.filter { it.str("status") == "active" }.forEach {
            it.addProperty("status", "archived"); it.addProperty("status_label", "Archivovaná")
        }
        version.addProperty("status", "active")
        version.addProperty("status_label", "Aktivní")
        network.addProperty("active_dataset_id", version.str("id"))
        record(state, call, network, "activate", "Aktivována ${version.str("label")}", emptyList())
        return answer(state, "dataset" to version)
    }

    private fun record(state: ServerState, call: Call, network: JsonObject, action: String, title: String, changes: List<String>) {
        val at = state.now()
        val label = java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(java.time.ZoneId.of("Europe/Prague")).format(at)
        network.arr("history").add(json(
            "id" to "h-" + java.util.UUID.randomUUID().toString().take(8), "occurred_at" to at.toString(), "time_label" to label,
            "actor_label" to call.account.displayName, "action" to action, "title" to title, "changes" to changes,
        ))
    }
}
