// Stand-in for the app's server: the superuser's platform setup beyond organisations (superusers, public accounts, the system trash), computed from the kept records.
package server

/** The system setup endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformSetup {
    /** SystemTrashListDto: every organisation's trashed items (of `organization` when given), each manageable by the admin. */
    fun trash(state: ServerState, call: Call): Reply {
        val organization = call.query("organization")?.takeIf { it.isNotBlank() }
        val items = state.trash.filter { organization == null || it.str("organization") == organization }
        return ok(json("count" to items.size, "results" to items.map { item ->
            Governance.trashItemJson(state, item).apply {
                addProperty("trashed_by", item.str("trashed_by") ?: "")
                addProperty("can_manage", true)
            }
        }))
    }

    /** Takes an item out of the trash; 400 when it can't be restored. Answers PlatformStatusDto. */
    fun restore(state: ServerState, call: Call): Reply {
        val item = state.trash.firstOrNull { it.str("id") == call.param("itemId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val reason = item.str("last_purge_error").orEmpty()
        if (item.bool("can_restore") != true) fail(detail(400, if (reason.isBlank()) "Položku nelze obnovit." else "Položku nelze obnovit: $reason", "not_restorable"))
        Governance.takeOutOfTrash(state, item)
        return ok(json("status" to "restored", "message" to "Položka ${item.str("object_label")} byla obnovena.",
            "model_label" to item.str("model_label"), "object_id" to item.str("object_id")))
    }

    /**
     * The organisation goes to the trash (archived: no longer active, restorable from the trash);
     * an archived one 400. Answers PlatformStatusDto.
     */
    fun archiveOrganization(state: ServerState, call: Call): Reply {
        val organization = state.organizations[call.param("organizationId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (organization.profile.bool("is_archived") == true) fail(detail(400, "Spolek už je v koši.", "already_archived"))
        organization.profile.addProperty("is_archived", true)
        state.trash += json("id" to "kos-" + java.util.UUID.randomUUID().toString().take(8), "organization" to organization.id,
            "model_label" to "organizations.organization", "object_id" to organization.id, "object_label" to organization.name,
            "type_label" to "Spolek", "trashed_by" to call.account.displayName, "trashed_days_ago" to 0, "can_restore" to true)
        return ok(json("status" to "archived", "message" to "Spolek ${organization.name} byl přesunut do koše.",
            "model_label" to "organizations.organization", "object_id" to organization.id))
    }

    /**
     * A rail atlas layer's file (RailAtlasLayerDto.url): the tracks of the kept rail networks' configurations as a
     * GeoJSON FeatureCollection (each with its OSM id and label), gzipped where the layer says compressed; an unknown
     * layer 404.
     */
    fun atlasLayer(state: ServerState, call: Call): Reply {
        val layer = state.systemSettings.obj("atlas")?.arr("layers")?.map { it.asJsonObject }?.firstOrNull { it.str("name") == call.param("layer") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val tracks = (state.systemSettings.obj("rail_networks")?.arr("networks") ?: com.google.gson.JsonArray())
            .flatMap { it.asJsonObject.obj("configuration")?.arr("tracks") ?: com.google.gson.JsonArray() }.map { it.asJsonObject }
        val geoJson = json("type" to "FeatureCollection", "features" to tracks.map { track ->
            json("type" to "Feature", "properties" to json("osm_id" to track.get("osm_id"), "label" to track.str("label")), "geometry" to track.get("geometry"))
        }).toString().toByteArray()
        val bytes = if (layer.bool("compressed") != true) geoJson else java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.GZIPOutputStream(out).use { it.write(geoJson) }
        }.toByteArray()
        return file(bytes, layer.str("content_type") ?: "application/octet-stream")
    }

    /** The platform's settings part [key] ("site", "mail", "sms") as kept. */
    fun settings(state: ServerState, key: String): Reply = ok(state.systemSettings.obj(key)?.deepCopy() ?: json())

    /**
     * The SMS gateway's settings (as GatewaySettingsSaver sends them) replacing the kept ones; a password or key sent
     * empty keeps the stored one, and none is answered. The mode is "legacy" or "v3" (v3 needs an https root), the
     * default channel one offered, and the voice's ring and message limits 5 to 180 seconds (else 400). Answers the settings.
     */
    fun updateSmsSettings(state: ServerState, call: Call): Reply {
        val sms = state.systemSettings.obj("sms") ?: json().also { state.systemSettings.add("sms", it) }
        val keys = state.systemSettings.obj("sms_keys") ?: json().also { state.systemSettings.add("sms_keys", it) }
        val body = call.body
        fun text(key: String) = body.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: sms.str(key).orEmpty()
        fun flag(key: String) = body.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: (sms.get(key)?.asBoolean == true)
        val mode = text("api_mode")
        if (mode !in listOf("legacy", "v3")) fail(fieldError("api_mode", "Neznámý režim brány."))
        if (mode == "v3" && !text("v3_url").startsWith("https://")) fail(detail(400, "Kořen nové brány musí začínat https://.", "invalid_v3_url"))
        val channel = text("default_channel")
        val offered = listOf("sms") + listOfNotNull("whatsapp".takeIf { flag("whatsapp_enabled") }, "voice".takeIf { flag("voice_enabled") })
        if (channel !in offered) fail(detail(400, "Výchozí kanál musí být nabízený.", "invalid_channel"))
        val seconds = listOf("voice_ring_seconds" to "Čekání na zvednutí", "voice_max_seconds" to "Limit hlasové zprávy").associate { (key, label) ->
            val value = body.get(key)?.takeIf { it.isJsonPrimitive && !it.isJsonNull }?.asString?.toIntOrNull() ?: sms.get(key)?.asInt
            if (value == null || value !in 5..180) fail(detail(400, "$label musí být 5 až 180 s.", "invalid_seconds"))
            key to value
        }
        listOf("gateway_url", "username", "default_prefix", "test_number", "v3_url", "default_channel", "voice_name").forEach { sms.addProperty(it, text(it)) }
        sms.addProperty("api_mode", mode)
        listOf("whatsapp_enabled", "voice_enabled").forEach { sms.addProperty(it, flag(it)) }
        seconds.forEach { (key, value) -> sms.addProperty(key, value) }
        listOf("password", "messaging_key", "voice_key").forEach { key -> body.str(key)?.takeIf { it.isNotBlank() }?.let { keys.addProperty(key, it) } }
        return ok(sms.deepCopy())
    }

    /**
     * POST system/settings/sms/actions/: "queue_test" {"message_id": the phone, "text"} queues a test SMS for a phone of
     * 9 to 15 digits (an optional "+"), 1 to 160 characters (else 400); "save_voice_key" {"v3_url", "voice_key"} keeps
     * the voice key for that https root and answers the gateway's voices, which "voices" answers once a key is kept.
     */
    fun smsAction(state: ServerState, call: Call): Reply {
        val keys = state.systemSettings.obj("sms_keys") ?: json().also { state.systemSettings.add("sms_keys", it) }
        val voices = state.systemSettings.getAsJsonArray("sms_voices") ?: com.google.gson.JsonArray()
        when (call.body.str("action")) {
            "save_voice_key" -> {
                val url = call.body.str("v3_url")?.trim().orEmpty()
                val key = call.body.str("voice_key")?.trim().orEmpty()
                if (!url.startsWith("https://") || key.isBlank()) return ok(json("voice_options_error" to "Zadejte https kořen brány a hlasový klíč."))
                keys.addProperty("voice_key", key)
                state.systemSettings.obj("sms")?.addProperty("v3_url", url)
                return ok(json("voice_key_saved" to true, "message" to "Hlasový klíč byl uložen.", "voices" to voices))
            }
            "voices" -> return ok(if (keys.str("voice_key") == null) json("voice_options_error" to "Nejprve uložte hlasový klíč.") else json("voices" to voices))
            "queue_test" -> Unit
            else -> fail(fieldError("action", "Neplatná akce."))
        }
        val phone = call.body.str("message_id")?.trim().orEmpty()
        if (!Regex("\\+?\\d{9,15}").matches(phone)) fail(detail(400, "Zadejte telefon v mezinárodním tvaru.", "invalid_phone"))
        val text = call.body.str("text")?.trim().orEmpty()
        if (text.length !in 1..160) fail(detail(400, "Text SMS musí mít 1 až 160 znaků.", "invalid_text"))
        state.smsOutbox += phone to text
        return ok(json("status" to "queued", "message" to "Zkušební SMS pro $phone je ve frontě.", "queued" to state.smsOutbox.size))
    }

    /**
     * GrappWriteRequest replaces the GRAPP settings: an official source needs an https endpoint, a
     * sender UIC of 4 digits, a login and the permission confirmed (else 400); the timeout is 1 to
     * 60 seconds. A password sent is stored (only that one is). Answers GrappSettingsDto.
     */
    fun updateGrapp(state: ServerState, call: Call): Reply {
        val grapp = state.systemSettings.obj("grapp") ?: json().also { state.systemSettings.add("grapp", it) }
        val body = call.body
        val official = body.bool("official_enabled") == true
        val endpoint = body.str("official_endpoint")?.trim().orEmpty()
        val uic = body.str("sender_uic")?.trim().orEmpty()
        val login = body.str("login")?.trim().orEmpty()
        if (official && (!endpoint.startsWith("https://") || !Regex("\\d{4}").matches(uic) || login.isEmpty() || body.bool("permission_confirmed") != true)) {
            fail(detail(400, "Oficiální zdroj potřebuje adresu https, čtyřmístné UIC odesílatele, přihlášení a potvrzené oprávnění.", "official_incomplete"))
        }
        val timeout = body.long("timeout")?.takeIf { it in 1..60 } ?: fail(detail(400, "Časový limit musí být 1 až 60 sekund.", "invalid_timeout"))
        grapp.addProperty("official_enabled", official); grapp.addProperty("official_endpoint", endpoint)
        grapp.addProperty("sender_uic", uic); grapp.addProperty("login", login); grapp.addProperty("timeout", timeout)
        grapp.addProperty("public_fallback_enabled", body.bool("public_fallback_enabled") == true)
        grapp.addProperty("permission_confirmed", body.bool("permission_confirmed") == true)
        grapp.add("railway_undertaking_codes", toJson(body.str("railway_undertaking_codes_text").orEmpty().split(Regex("[,\\s]+")).filter { it.isNotBlank() }))
        if (!body.str("password").isNullOrEmpty()) grapp.addProperty("password_stored", true)
        grapp.addProperty("active_source", if (official) "official" else "public")
        return ok(grapp.deepCopy())
    }

    /**
     * POST system/rail/grapp/actions/ {"action": "test"}: the active source tried with the kept settings (the official
     * one needs its endpoint, login and a stored password; the public one its fallback allowed); the result kept as
     * the last test (else 400 for another action). Answers GrappSettingsDto.
     */
    fun grappAction(state: ServerState, call: Call): Reply {
        if (call.body.str("action") != "test") fail(fieldError("action", "Neplatná akce."))
        val grapp = state.systemSettings.obj("grapp") ?: json().also { state.systemSettings.add("grapp", it) }
        val error = if (grapp.bool("official_enabled") == true) {
            "Oficiální zdroj nemá adresu, přihlášení nebo heslo.".takeIf { grapp.str("official_endpoint").isNullOrEmpty() || grapp.str("login").isNullOrEmpty() || grapp.bool("password_stored") != true }
        } else "Veřejný zdroj není povolen.".takeIf { grapp.bool("public_fallback_enabled") != true }
        grapp.addProperty("last_test_at", state.now().toString())
        grapp.addProperty("last_test_ok", error == null)
        grapp.addProperty("last_test_error", error ?: "")
        return ok(grapp.deepCopy())
    }

    /** SystemSuperuserDto. */
    private fun superuserJson(state: ServerState, a: Account) =
        json("id" to a.id, "username" to (a.username ?: a.email), "first_name" to a.firstName, "last_name" to a.lastName,
            "display_name" to a.displayName, "email" to a.email, "is_active" to a.isActive, "last_login" to null,
            "date_joined" to state.format(a.createdAt))

    /** SystemSuperuserListDto: the platform's superusers. */
    fun superusers(state: ServerState): Reply = ok(json("results" to state.accounts.values.filter { it.isAdmin }.map { superuserJson(state, it) }))

    /**
     * SuperuserCreateRequest: a new superuser with a free username and e-mail, the password typed
     * twice alike (at least 10 characters) and the caller's own password (else 400). Answers SystemSuperuserDto.
     */
    fun createSuperuser(state: ServerState, call: Call): Reply {
        val username = call.requireString("username").trim()
        val email = call.requireString("email").trim()
        val password = call.requireString("password1")
        if (state.accounts.values.any { it.username.equals(username, true) }) fail(detail(400, "Uživatel $username už existuje.", "username_taken"))
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(detail(400, "Zadejte platný e-mail.", "invalid_email"))
        if (state.accounts.values.any { it.email.equals(email, true) }) fail(detail(400, "Účet s tímto e-mailem už existuje.", "email_taken"))
        if (password != call.body.str("password2")) fail(detail(400, "Hesla se neshodují.", "password_mismatch"))
        if (password.length < 10) fail(detail(400, "Heslo musí mít alespoň 10 znaků.", "password_too_short"))
        if (!Passwords.verify(call.body.str("current_password") ?: "", call.account.passwordHash)) fail(detail(400, "Heslo není správné.", "wrong_password"))
        val first = call.body.str("first_name")?.trim().orEmpty()
        val last = call.body.str("last_name")?.trim().orEmpty()
        val account = Account(
            id = (state.accounts.keys.maxOrNull() ?: 0L) + 1, username = username, email = email,
            displayName = "$first $last".trim().ifEmpty { username }, firstName = first, lastName = last, phone = "", bio = "",
            passwordHash = Passwords.hash(password), isActive = true, isAdmin = true, publicCustomer = false, verifiedAt = state.now(),
            createdAt = state.now(), canModerateGallery = false, canUseInternalMessages = false, memberships = emptyList(),
        )
        state.accounts[account.id] = account
        return created(superuserJson(state, account))
    }

    /** SystemPublicAccountDto of a public customer's account; a deactivated one counts as deleted. */
    private fun publicAccountJson(state: ServerState, a: Account) = json(
        "id" to a.id.toString(), "user_id" to a.id, "display_name" to a.displayName, "email" to a.email, "phone" to a.phone,
        "is_verified" to (a.verifiedAt != null), "is_active" to a.isActive, "created_at" to state.format(a.createdAt),
        "verified_at" to state.format(a.verifiedAt), "deleted" to !a.isActive,
    )

    /**
     * SystemPublicAccountListDto: the public customers' accounts, by name; `state` "deleted" lists the
     * deleted ones, "unverified" those not yet verified, anything else the others; `q` in name or e-mail.
     */
    fun publicAccounts(state: ServerState, call: Call): Reply {
        val scope = call.query("state").orEmpty()
        val query = call.query("q")?.trim().orEmpty()
        val accounts = state.accounts.values.filter { it.publicCustomer }
            .filter { if (scope == "deleted") !it.isActive else it.isActive && (scope != "unverified" || it.verifiedAt == null) }
            .filter { query.isEmpty() || it.displayName.contains(query, true) || it.email.contains(query, true) }
            .sortedBy { it.displayName }
        return ok(json("count" to accounts.size, "results" to accounts.map { publicAccountJson(state, it) }))
    }

    /** An action on a public account: "delete" (with `confirm_delete`) deactivates it, so it can't sign in. 400 otherwise. */
    fun publicAccountAction(state: ServerState, call: Call): Reply {
        val account = call.param("accountId").toLongOrNull()?.let { state.accounts[it] }?.takeIf { it.publicCustomer }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        when (call.body.str("action")) {
            "delete" -> {
                if (call.body.bool("confirm_delete") != true) fail(fieldError("confirm_delete", "Smazání je třeba potvrdit."))
                if (!account.isActive) fail(detail(400, "Účet už je smazaný."))
                account.isActive = false
            }
            else -> fail(fieldError("action", "Neznámá akce."))
        }
        return ok(publicAccountJson(state, account))
    }
}
