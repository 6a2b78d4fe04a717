// Stand-in for the app's server: the platform's site settings and mail profiles, kept in the platform settings' records.
package server

/** The system settings endpoints beyond the SMS gateway; M131Server checks that the caller is the platform admin first. */
internal object PlatformSettings {
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** The branding pictures a multipart save may carry, each kept as its file's address under "<name>_url". */
    private val pictures = listOf("header_logo", "background", "trains_header_logo", "trains_background", "qr_logo")

    /**
     * PUT system/settings/site/ (JSON, or multipart with branding pictures): the known fields replaced by the
     * texts sent; a blank site name or a bad support e-mail 400. Answers the settings.
     */
    fun updateSite(state: ServerState, call: Call): Reply {
        val site = state.systemSettings.obj("site") ?: json().also { state.systemSettings.add("site", it) }
        val sent: (String) -> String? = if (call.form.isEmpty()) { key -> call.body.str(key) } else call.form::get
        val values = site.keySet().associateWith { sent(it)?.trim() ?: site.str(it).orEmpty() } +
            pictures.mapNotNull { name -> sent(name)?.takeIf { it.isNotBlank() }?.let { "${name}_url" to "/media/site/$it" } }
        if (values["site_name"].isNullOrEmpty()) fail(detail(400, "Název webu je povinný.", "invalid_site_name"))
        values["support_email"]?.let { if (!email.matches(it)) fail(detail(400, "Neplatný e-mail podpory.", "invalid_support_email")) }
        values.forEach { (key, value) -> site.addProperty(key, value) }
        return ok(site.deepCopy())
    }

    /** POST system/settings/mail/{brand}/actions/ {"action": "test"}: a test mail from the profile to the test recipient (none set: 400). */
    fun mailProfileAction(state: ServerState, call: Call): Reply {
        val mail = state.systemSettings.obj("mail")
        val profile = mail?.arr("profiles")?.map { it.asJsonObject }?.firstOrNull { it.str("brand") == call.param("brand") }
            ?: fail(detail(404, "Poštovní profil nenalezen.", "not_found"))
        if (call.body.str("action") != "test") fail(fieldError("action", "Neplatná akce."))
        val recipient = mail.str("test_recipient").orEmpty()
        if (!email.matches(recipient)) fail(detail(400, "Nastavte platného příjemce zkušebních e-mailů.", "no_test_recipient"))
        state.outbox += recipient to "Zkušební e-mail (${profile.str("label")}) od ${profile.str("from_email")}"
        return ok(json("status" to "sent", "detail" to "Zkušební e-mail byl odeslán na $recipient."))
    }

    /** PUT system/settings/mail/{brand}/: the profile's fields replaced by the texts sent (404 for an unknown brand; the sender must be an e-mail). Answers the profile. */
    fun updateMailProfile(state: ServerState, call: Call): Reply {
        val profile = state.systemSettings.obj("mail")?.arr("profiles")?.map { it.asJsonObject }?.firstOrNull { it.str("brand") == call.param("brand") }
            ?: fail(detail(404, "Poštovní profil nenalezen.", "not_found"))
        val values = profile.keySet().filter { it != "brand" }.associateWith { call.body.str(it)?.trim() ?: profile.str(it).orEmpty() }
        if (!email.matches(values["from_email"].orEmpty())) fail(detail(400, "Odesílatel musí být platný e-mail.", "invalid_from_email"))
        if (values["label"].isNullOrEmpty()) fail(detail(400, "Název profilu je povinný.", "invalid_label"))
        values.forEach { (key, value) -> profile.addProperty(key, value) }
        return ok(profile.deepCopy())
    }
}
