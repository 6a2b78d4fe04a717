package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.support.SwitchingLambda
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.GrappWriteRequest
import cz.valrator.kontrola.data.RailAtlasDto
import cz.valrator.kontrola.data.RailAtlasLayerDto
import cz.valrator.kontrola.data.SystemIntegrationListDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.SystemMailSettingsDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.SystemPublicAccountListDto
import cz.valrator.kontrola.data.SuperuserCreateRequest
import cz.valrator.kontrola.data.SystemSuperuserListDto
import cz.valrator.kontrola.data.SystemTrashListDto

/**
 * Route "platform-admin" without a campaign: the sections of the system administration
 * (SystemSection), picked as UiActionRunner kind 18 sets them; the organizations
 * (PlatformOrganizationsSection, which loads its own list), the public accounts, the trash, the settings, the integrations and
 * the rail atlas with GRAPP, whose
 * data SystemDataLoader loads for the selected section (again when [reload] is counted up).
 * "AI" shows the AI administration (AiAdministrationPane), "Pošta" the system mailbox (SystemMailboxPane), "SEO" the SEO targets (SystemSeoPane),
 * "Marketing" the campaigns to review (SystemMarketingPane), "Meta" the Meta lead ads (MetaLeadAdsPane), "Sítě" the rail networks (RailNetworksPane, as
 * RideActionLambda case 3 shows them), each loading its own data.
 * The chips' labels are not in the app's code (guess).
 */
@Composable
internal fun PlatformSetupSections(application: M131Application) {
    val section = remember { mutableStateOf(SystemSection.ORGANIZATIONS) }
    val reload = remember { v0.a0_2(0) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val accounts = remember { mutableStateOf<SystemPublicAccountListDto?>(null) }
    val trash = remember { mutableStateOf<SystemTrashListDto?>(null) }
    val superusers = remember { mutableStateOf<SystemSuperuserListDto?>(null) }
    val siteSettings = remember { mutableStateOf<JsonObject?>(null) }
    val mailSettings = remember { mutableStateOf<SystemMailSettingsDto?>(null) }
    val smsSettings = remember { mutableStateOf<JsonObject?>(null) }
    val integrations = remember { mutableStateOf<SystemIntegrationListDto?>(null) }
    val atlas = remember { mutableStateOf<RailAtlasDto?>(null) }
    val grapp = remember { mutableStateOf<GrappSettingsDto?>(null) }
    // "AI", "Pošta", "SEO" or "Marketing": the panes that load their own data, shown in place of the sections.
    val pane = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(section.value, reload.intValue) {
        if (section.value == SystemSection.ORGANIZATIONS) return@LaunchedEffect
        SystemDataLoader(
            application, loading, error, section, accounts, superusers,
            mutableStateOf<SystemOrganizationListDto?>(null), trash, siteSettings, mailSettings,
            smsSettings, integrations, atlas, grapp,
        ).run()
    }
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        listOf(
            SystemSection.ORGANIZATIONS to "Spolky", SystemSection.PUBLIC_ACCOUNTS to "Účty", SystemSection.TRASH to "Koš",
            SystemSection.CONTROLS to "Nastavení", SystemSection.INTEGRATIONS to "Integrace", SystemSection.RAIL_ATLAS to "Atlas a GRAPP",
        ).forEach { (choice, label) ->
            val select = remember(choice) { UiActionRunner(18, choice, section) }
            FilterChip(selected = pane.value == null && section.value == choice, onClick = { pane.value = null; select() }, label = { Text(label) })
        }
        listOf("AI", "Pošta", "SEO", "Marketing", "Meta", "Sítě").forEach { label ->
            FilterChip(selected = pane.value == label, onClick = { pane.value = label }, label = { Text(label) })
        }
    }
    if (pane.value == "AI") return AiAdministrationPane(application)
    if (pane.value == "Pošta") return SystemMailboxPane(application)
    if (pane.value == "SEO") return SystemSeoPane(application)
    if (pane.value == "Marketing") return SystemMarketingPane(application)
    if (pane.value == "Meta") return MetaLeadAdsPane(application)
    if (pane.value == "Sítě") return RailNetworksPane(application)
    if (section.value == SystemSection.ORGANIZATIONS) return PlatformOrganizationsSection(application)
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (loading.value) CircularProgressIndicator()
    when (section.value) {
        SystemSection.TRASH -> PlatformTrashSection(application, trash.value, reload, error)
        SystemSection.CONTROLS -> PlatformControlsSection(application, siteSettings.value, mailSettings.value, smsSettings.value, reload, error)
        SystemSection.INTEGRATIONS -> PlatformIntegrationsSection(application, integrations.value, reload, error)
        SystemSection.RAIL_ATLAS -> PlatformRailSection(application, atlas, grapp.value, reload, error)
        else -> PlatformAccountsSection(application, accounts, superusers.value, reload, error)
    }
}

/**
 * The system trash as the list builds it (SwitchingLambda's fallback branch:
 * TrashListHeader and TrashItemRow); "Obnovit" on an item runs TrashActionHandler kind 1
 * (RestoreTrashItemCoroutine through launchSave, "Položka byla obnovena."), whose counter reloads the list.
 * "Vysypat koš" empties it (EmptyTrashTask, "Koš byl vyčištěn.").
 */
@Composable
private fun PlatformTrashSection(application: M131Application, trash: SystemTrashListDto?, reload: v0.a0_2, error: MutableState<String?>) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf<Any?>(false) }
    val success = remember { mutableStateOf<Any?>(null) }
    (success.value as? String)?.let { Text(it) }
    val restore = remember { TrashActionHandler(1, scope, application, v0.V_2.of(busy), v0.V_2.of(error), v0.V_2.of(success), reload) }
    // "Vysypat koš" purges the whole platform trash as ActionContinuation3 kind 10 does (EmptyTrashTask); guess: the button's label and place.
    TextButton(enabled = busy.value != true, onClick = {
        launchSave(scope, busy, error, success, reload, "Koš byl vyčištěn.") { EmptyTrashTask(application)() }
    }) { Text("Vysypat koš") }
    val content = SwitchingLambda(trash, { reload.intValue += 1 }, restore, 29)
    LazyColumn { content(this) }
}

/**
 * The public customers' accounts (SystemDataLoader's PUBLIC_ACCOUNTS section, which also loads the
 * superusers) as the items show them (publicAccountItems, PublicAccountCardContent);
 * "Smazat" runs DeleteSystemPublicAccountAction, which drops the account from the list once the
 * server confirms it deleted. Opening an account is not joined.
 */
@Composable
private fun PlatformAccountsSection(
    application: M131Application, accounts: MutableState<SystemPublicAccountListDto?>, superusers: SystemSuperuserListDto?, reload: v0.a0_2,
    error: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    val creating = remember { mutableStateOf(false) }
    val success = remember { mutableStateOf<String?>(null) }
    success.value?.let { Text(it) }
    if (creating.value) return SuperuserForm(application, reload, error, success) { creating.value = false }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Superadmini: ${superusers?.results.orEmpty().joinToString { it.username }}", modifier = Modifier.weight(1f))
        TextButton(onClick = { creating.value = true; success.value = null }) { Text("Nový superadmin") }
    }
    accounts.value?.let { list -> Text("Účtů: ${list.count}") }
    LazyColumn {
        publicAccountItems(accounts.value?.results.orEmpty(), onSelect = {}) { account, action ->
            if (action == "delete") scope.launch {
                error.value = null
                try {
                    DeleteSystemPublicAccountAction(application, account, accounts)()
                } catch (cancelled: kotlinx.coroutines.CancellationException) {
                    throw cancelled
                } catch (failure: Exception) {
                    error.value = extractErrorMessage(failure, "Účet se nepodařilo smazat.", null)
                }
            }
        }
    }
}

/**
 * A new superuser (SettingsSaveAction2 kind 3: SuperuserCreator, "Superadmin byl vytvořen."): the
 * counter it raises on success reloads the section's superusers; [onClose] returns to the list.
 */
@Composable
private fun SuperuserForm(
    application: M131Application, reload: v0.a0_2, error: MutableState<String?>, success: MutableState<String?>, onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val fields = remember { List(7) { mutableStateOf("") } }
    val labels = listOf("Uživatelské jméno", "Jméno", "Příjmení", "E-mail", "Heslo nového superadmina", "Heslo znovu", "Vaše heslo")
    val save = remember { SettingsSaveAction2(mutableStateOf<Any?>(null), application, scope, saving, error, success, reload, 3) }
    LaunchedEffect(success.value) { if (success.value != null) onClose() }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        fields.forEachIndexed { i, field ->
            OutlinedTextField(value = field.value, onValueChange = { field.value = it }, label = { Text(labels[i]) },
                visualTransformation = if (i >= 4) PasswordVisualTransformation() else VisualTransformation.None)
        }
        Button(enabled = !saving.value, onClick = {
            val v = fields.map { it.value }
            save(SuperuserCreateRequest(v[0].trim(), v[1].trim(), v[2].trim(), v[3].trim(), v[4], v[5], v[6]))
        }) { Text("Vytvořit superadmina") }
        TextButton(onClick = onClose) { Text("Zpět na účty") }
    }
}

/**
 * The CONTROLS section as SystemDataLoader loads it: the site settings with its five branding
 * pictures, each mail profile and the SMS gateway's fields edited and saved (the site by the SettingsActionHandler kind 4:
 * SiteSettingsUpdater through launchSave; a mail profile by MailProfileUpdater, through launchSave), the SMS gateway (SmsGatewayForm, saved by
 * SettingsSaveAction2's SMS branch: SmsSettingsUpdater, "SMS brána byla uložena."), whose counter loads the section again.
 */
@Composable
private fun PlatformControlsSection(
    application: M131Application, site: JsonObject?, mail: SystemMailSettingsDto?, sms: JsonObject?, reload: v0.a0_2, error: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val success = remember { mutableStateOf<String?>(null) }
    val save = remember { SettingsSaveAction2(mutableStateOf<Any?>(null), application, scope, saving, error, success, reload, 4) }
    val context = LocalContext.current
    val siteFields = remember(site) { site?.entrySet()?.map { (key, value) -> key to mutableStateOf(value.takeIf { it.isJsonPrimitive }?.asString.orEmpty()) }.orEmpty() }
    val media = remember(site) { List(5) { mutableStateOf<android.net.Uri?>(null) } }
    val pickingSlot = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val pickMedia = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) media[pickingSlot.intValue].value = uri
    }
    val profiles = remember(mail) {
        mail?.profiles.orEmpty().map { profile -> profile.get("brand")?.asString.orEmpty() to profile.entrySet().filter { it.key != "brand" }.map { (key, value) -> key to mutableStateOf(value.takeIf { it.isJsonPrimitive }?.asString.orEmpty()) } }
    }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        success.value?.let { Text(it) }
        // The site settings saved by the SettingsActionHandler kind 4 (SiteSettingsUpdater; no image picked: a plain update).
        Text("Nastavení webu", style = MaterialTheme.typography.titleMedium)
        siteFields.forEach { (key, value) -> OutlinedTextField(value = value.value, onValueChange = { value.value = it }, label = { Text(key) }) }
        // The five branding pictures, in SiteMediaSelection's order (as ActionContinuation3 kind 11 builds it); a picked one goes with the save (multipart).
        listOf("Logo v záhlaví", "Pozadí", "Logo vlaků v záhlaví", "Pozadí vlaků", "Logo v QR kódu").forEachIndexed { i, label ->
            OutlinedButton(onClick = { pickingSlot.intValue = i; pickMedia.launch("image/*") }) { Text(if (media[i].value == null) label else "$label: vybráno") }
        }
        Button(enabled = !saving.value && siteFields.isNotEmpty(), onClick = {
            val values = siteFields.associate { (key, value) -> key to value.value.trim() }
            val selection = SiteMediaSelection(media[0].value, media[1].value, media[2].value, media[3].value, media[4].value)
            SettingsActionHandler(scope, context, application, v0.V_2.of(success), v0.V_2.of(saving), v0.V_2.of(error), v0.V_2.of(success), reload)(values, selection)
        }) { Text("Uložit nastavení webu") }
        // Each mail profile (by its brand) saved by the MailProfileUpdater.
        mail?.let { Text("Pošta (test ${it.testRecipient})", style = MaterialTheme.typography.titleMedium) }
        profiles.forEach { (brand, fields) ->
            fields.forEach { (key, value) -> OutlinedTextField(value = value.value, onValueChange = { value.value = it }, label = { Text("$brand: $key") }) }
            Button(enabled = !saving.value, onClick = {
                val values = fields.associate { (key, value) -> key to value.value.trim() }
                launchSave(scope, saving, error, success, reload, "Poštovní profil byl uložen.") { MailProfileUpdater(application, brand, values).run() }
            }) { Text("Uložit poštu $brand") }
            // The profile's test mail to the test recipient: the SystemMailActionCoroutine (its "recipient" is the profile's brand, as the repository sends it).
            OutlinedButton(enabled = !saving.value, onClick = {
                launchSave(scope, saving, error, success, reload, "Zkušební e-mail byl odeslán.") { SystemMailActionCoroutine(application, brand, "test")() }
            }) { Text("Zkušební e-mail $brand") }
        }
        Text("SMS brána", style = MaterialTheme.typography.titleMedium)
        sms?.let { SmsGatewayForm(application, it, saving.value, save) }
        TestSmsForm(application, saving, error)
        MarketplaceTerms(application)
    }
}

/**
 * The platform's marketplace terms. The button label ButtonLambda3.termsTextButton opens the
 * CancellationTermsSection without event and organisation ("Obchodní podmínky tržiště", on its surface
 * in a dialog), loaded by CancellationPolicyLoader (GET administration/marketplace-terms/) and saved by savePolicy
 * (ActionTask2: PATCH administration/marketplace-terms/); closing or saving leaves them to be loaded again.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun MarketplaceTerms(application: M131Application) {
    val scope = rememberCoroutineScope()
    val open = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf<Boolean?>(null) }
    val mode = remember { mutableStateOf<String?>(null) }
    val html = remember { mutableStateOf<String?>(null) }
    val rules = remember { mutableStateOf<List<Any?>?>(null) }
    val done = remember { mutableStateOf<Boolean?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf<Boolean?>(true) }
    val saving = remember { mutableStateOf(false) }
    val label = remember { D0.i(ButtonLambda3.termsTextButton, false, 0) }
    TextButton(onClick = { error.value = null; open.value = true }) { label.e(this, currentComposer, 0) }
    if (!open.value) return
    LaunchedEffect(Unit) { CancellationPolicyLoader(null, null, application, enabled, mode, html, rules, done, error, loading).run() }
    if (done.value != true) {
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        return
    }
    androidx.compose.ui.window.Dialog(onDismissRequest = { open.value = false; done.value = false }) {
        CancellationTermsSection({ open.value = false; done.value = false }, scope, application, null, null, enabled as MutableState<Any?>, saving,
            mode as MutableState<String>, rules as MutableState<List<Pair<String, String>>>, html as MutableState<String>, error,
            done as MutableState<Boolean>, 2).invoke()
    }
}

/**
 * The SMS gateway in the AdminEditorDialog, its fields taken from the loaded settings (a password or key is
 * never loaded: an empty one keeps the stored one), saved as the settings map of the GatewaySettingsSaver
 * kind 1 through [save]. Its voice buttons ask the gateway through the SMS settings actions (save_voice_key, voices).
 */
@Composable
private fun SmsGatewayForm(application: M131Application, sms: JsonObject, saving: Boolean, save: (Any?) -> Unit) {
    val scope = rememberCoroutineScope()
    fun text(key: String) = sms.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    fun <T> state(value: T) = mutableStateOf(value)
    val v = remember(sms) {
        listOf<MutableState<*>>(state(text("api_mode") == "v3"), state(text("v3_url")), state(""), state(""), state(false), state(""), state(""),
            state(listOfNotNull(text("voice_name").ifBlank { null })), state(text("whatsapp_enabled") == "true"), state(text("default_channel").ifBlank { "sms" }),
            state(text("voice_enabled") == "true"), state(false), state(text("voice_name")), state(text("voice_ring_seconds")), state(text("voice_max_seconds")),
            state(text("gateway_url")), state(text("username")), state(""), state(text("default_prefix")), state(text("test_number")))
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> at(i: Int) = v[i] as MutableState<T>
    val voiceAction: suspend (String?, String, String) -> JsonObject = { action, url, key -> application.repository.systemSmsAction(action.orEmpty(), ping = url, code = key) }
    val callbacks = remember { object : M5.g_2 { @Suppress("UNCHECKED_CAST") override fun j(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (voiceAction as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4) } }
    val form = AdminEditorDialog(scope, callbacks, listOf("sms", "whatsapp", "voice"), at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7), at(8), at(9), at(10),
        at(11), at(12), at(13), at(14), at(15), at(16), at(17), at(18), at(19))
    Column { with(form) { invoke() } }
    val onSave = object : M5.c_2 { override fun invoke(p1: Any?): Any? { save(p1); return Unit } }
    Button(enabled = !saving, onClick = {
        fun s(i: Int) = v0.V_2.of<Any?>(v[i])
        // In GatewaySettingsSaver's order: address, user, password, prefix, test number, v3, its root, key, voice key, WhatsApp, voice, channel, voice name, ring and limit.
        GatewaySettingsSaver(onSave, s(15), s(16), s(17), s(18), s(19), s(0), s(1), s(2), s(3), s(8), s(10), s(9), s(12), s(13), s(14), 1).a()
    }) { Text("Uložit SMS bránu") }
}

/** A test SMS queued through the SettingsActionHandler kind 5 (KotlinSendTestSms, "queue_test"); the answer's message is shown. */
@Composable
private fun TestSmsForm(application: M131Application, sending: MutableState<Boolean>, error: MutableState<String?>) {
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<com.google.gson.JsonObject?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val opened = remember { mutableStateOf<Any?>(null) }
    val queue = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    OutlinedTextField(value = phone.value, onValueChange = { phone.value = it }, label = { Text("Telefon pro zkušební SMS") })
    OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text("Text zkušební SMS") })
    Button(enabled = !sending.value, onClick = {
        message.value = null
        SettingsActionHandler(v0.V_2.of(sending), scope, application, v0.V_2.of(error), v0.V_2.of(result), v0.V_2.of(message), v0.V_2.of(opened),
            v0.a0_2.of(queue))(phone.value.trim(), text.value)
    }) { Text("Poslat zkušební SMS") }
    message.value?.let { Text(it) }
}

/**
 * The INTEGRATIONS section: the platform's clients as rows of the ListItemContent5 (kind 8), whose
 * "Spravovat" loads the client through ProfileSaveLambda kind 1 (SystemIntegrationClientLoader, which switches the
 * screen to "integration-client"); the client then opens in the editorDialog, its one-time operation
 * code filled by SystemIntegrationTokenCoroutine for the chosen mode and key, and the chosen mode is sent through
 * SettingsActionHandler kind 3 (IntegrationKeyActionCoroutine), whose counter loads the section again, which closes
 * the client.
 */
@Composable
private fun PlatformIntegrationsSection(application: M131Application, list: SystemIntegrationListDto?, reload: v0.a0_2, error: MutableState<String?>) {
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val client = remember { mutableStateOf<SystemIntegrationClientDto?>(null) }
    val screen = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(list) { screen.value = null }
    message.value?.let { Text(it) }
    val opened = client.value
    if (screen.value == "integration-client" && opened != null) {
        return PlatformIntegrationClient(application, opened, list?.scopeChoices.orEmpty(), message, busy, error, reload) { screen.value = null }
    }
    // A new aggregator: the form (ButtonLambda variant 0) hands its fields to SettingsSaveAction2 kind 1 (SystemAggregatorCreate).
    val creating = remember { mutableStateOf(false) }
    val create = remember { SettingsSaveAction2(mutableStateOf<Any?>(null), application, scope, busy, error, message, reload, 1) }
    OutlinedButton(enabled = !busy.value, onClick = { creating.value = true }) { Text("Nový agregátor") }
    if (creating.value) ButtonLambda({ creating.value = false }, { fields: Any? -> creating.value = false; create(fields) }, 0, 0).invoke(v0.n_2.of(currentComposer), 0)
    val open = remember { ProfileSaveLambda(scope, application, busy.typed(), error.typed(), client.typed(), screen.typed()) }
    val clients = list?.clients.orEmpty()
    // The platform's switch, its emergency stop with the reason and the caller's password: the form
    // GalleryScreenContent kind 4, whose fields ProductRevisionSubmitter kind 0 hands to SettingsSaveAction2 kind 0
    // (SystemIntegrationUpdate); its counter loads the section again. Guess: below the clients, the button's label.
    val platform = list?.platform
    val fields = remember(platform) {
        listOf<Any?>(platform?.isEnabled == true, platform?.killSwitchActive == true, platform?.killSwitchReason.orEmpty(), "").map { mutableStateOf(it) }
    }
    val save = remember { SettingsSaveAction2(mutableStateOf<Any?>(null), application, scope, busy, error, message, reload, 0) }
    val onSave = object : M5.c_2 { override fun invoke(p1: Any?): Any? { save(p1); return Unit } }
    LazyColumn {
        items(clients.size) { ListItemContent5(8, open, clients)(this, it) }
        if (platform != null) item {
            Column {
                GalleryScreenContent(fields[0], fields[1], fields[2], fields[3], 4)()
                Button(enabled = !busy.value, onClick = {
                    fun s(i: Int) = v0.V_2.of<Any?>(fields[i])
                    ProductRevisionSubmitter(onSave, s(0), s(1), s(2), s(3), 0).a()
                }) { Text("Uložit integrační platformu") }
            }
        }
    }
}

/**
 * One platform client in the editorDialog (approve, issue, rotate or revoke), its states in the
 * dialog's order, started from the loaded client. "Provést" sends the mode's fields (names guessed from the
 * client's and keys' own fields) through SettingsActionHandler kind 3; "Zpět na integrace" closes it.
 */
@Composable
private fun PlatformIntegrationClient(
    application: M131Application, client: SystemIntegrationClientDto, scopeChoices: List<PlatformChoiceDto>, message: MutableState<String?>,
    busy: MutableState<Boolean>, error: MutableState<String?>, reload: v0.a0_2, onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val mode = remember(client) { mutableStateOf("approve") }
    val active = remember(client) { mutableStateOf(client.isActive) }
    val suspended = remember(client) { mutableStateOf(client.isSuspended) }
    val reason = remember(client) { mutableStateOf(client.suspensionReason) }
    val scopes = remember(client) { mutableStateOf(client.grantedScopes.toSet()) }
    val reservationsApproved = remember(client) { mutableStateOf(false) }
    val limits = listOf(client.publishableRatePerMinute, client.publishableIpRatePerMinute, client.secretReadRatePerMinute,
        client.secretWriteRatePerMinute, client.reservationRatePerMinute).map { remember(client) { mutableStateOf(it.toString()) } }
    val keyKind = remember(client) { mutableStateOf("secret") }
    val validityDays = remember(client) { mutableStateOf("90") }
    val operationCode = remember(client) { mutableStateOf("") }
    val keyId = remember(client) { mutableStateOf(client.keys.firstOrNull()?.id.orEmpty()) }
    val password = remember(client) { mutableStateOf("") }
    LaunchedEffect(client, mode.value, keyId.value) {
        SystemIntegrationTokenCoroutine(client, mode.typed(), keyId.typed(), operationCode.typed()).run()
    }
    val send = remember(client) { SettingsActionHandler(v0.V_2.of(message), application, client, v0.V_2.of(message), scope, v0.V_2.of(busy), v0.V_2.of(error), reload) }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text("${client.name} · ${client.organizationName}", style = MaterialTheme.typography.titleMedium)
        editorDialog(client, mode, active, suspended, reason, scopeChoices, scopes, reservationsApproved, limits[0], limits[1], limits[2],
            limits[3], limits[4], keyKind, validityDays, operationCode, keyId, password)
        Button(enabled = !busy.value, onClick = {
            val fields: Map<String, Any?> = when (mode.value) {
                "approve" -> mapOf("is_active" to active.value, "is_suspended" to suspended.value, "suspension_reason" to reason.value.trim(),
                    "granted_scopes" to scopes.value.toList(), "reservations_approved" to reservationsApproved.value) +
                    listOf("publishable_rate_per_minute", "publishable_ip_rate_per_minute", "secret_read_rate_per_minute",
                        "secret_write_rate_per_minute", "reservation_rate_per_minute").zip(limits.map { it.value.trim().toIntOrNull() })
                "issue" -> mapOf("kind" to keyKind.value.trim(), "valid_days" to validityDays.value.trim().toIntOrNull(), "operation_token" to operationCode.value)
                "rotate" -> mapOf("key_id" to keyId.value.trim(), "valid_days" to validityDays.value.trim().toIntOrNull(), "operation_token" to operationCode.value)
                else -> mapOf("key_id" to keyId.value.trim(), "reason" to reason.value.trim())
            } + ("current_password" to password.value)
            send(mode.value, fields)
        }) { Text("Provést") }
        TextButton(onClick = onClose) { Text("Zpět na integrace") }
    }
}

/**
 * The RAIL_ATLAS section as SystemDataLoader loads it: the rail atlas's dataset, its layers as rows of the
 * ListItemContent5 (kind 9), whose "Stáhnout / sdílet" runs DeleteRailAtlasLayerAction (the
 * layer downloaded and handed to the share sheet), and the GRAPP settings, saved through SettingsSaveAction2
 * kind 2 ("GRAPP nastavení bylo uloženo."), whose counter loads the section again.
 */
@Composable
private fun PlatformRailSection(application: M131Application, atlasState: MutableState<RailAtlasDto?>, grapp: GrappSettingsDto?, reload: v0.a0_2, error: MutableState<String?>) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val saving = remember { mutableStateOf(false) }
    val success = remember { mutableStateOf<String?>(null) }
    val save = remember { SettingsSaveAction2(mutableStateOf<Any?>(null), application, scope, saving, error, success, reload, 2) }
    success.value?.let { Text(it) }
    atlasState.value?.let { atlas ->
        Text("Atlas ${atlas.datasetId}")
        val share = { layer: Any ->
            scope.launch {
                runCatching { DeleteRailAtlasLayerAction(application, layer as RailAtlasLayerDto, context, atlasState).invoke() }
                    .onFailure { error.value = errorMessage("Vrstvu atlasu se nepodařilo stáhnout.", it) }
            }
            Unit
        }
        LazyColumn(Modifier.heightIn(max = 240.dp)) { items(atlas.layers.size) { ListItemContent5(9, share, atlas.layers)(this, it) } }
    }
    if (grapp == null) return
    val official = remember(grapp) { mutableStateOf(grapp.officialEnabled) }
    val permitted = remember(grapp) { mutableStateOf(grapp.permissionConfirmed) }
    val texts = remember(grapp) {
        listOf(grapp.officialEndpoint, grapp.senderUic, grapp.login, "", grapp.railwayUndertakingCodes.joinToString(", "), grapp.timeout.toString())
            .map { mutableStateOf(it) }
    }
    val labels = listOf("Adresa oficiálního zdroje", "UIC odesílatele", "Přihlášení", "Heslo", "Kódy dopravců", "Časový limit (s)")
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text("GRAPP: zdroj ${grapp.activeSource}")
        OutlinedButton(onClick = { official.value = !official.value }) { Text("Oficiální zdroj: ${if (official.value) "ano" else "ne"}") }
        texts.forEachIndexed { i, field ->
            OutlinedTextField(value = field.value, onValueChange = { field.value = it }, label = { Text(labels[i]) },
                visualTransformation = if (i == 3) PasswordVisualTransformation() else VisualTransformation.None)
        }
        OutlinedButton(onClick = { permitted.value = !permitted.value }) { Text("Oprávnění potvrzeno: ${if (permitted.value) "ano" else "ne"}") }
        Button(enabled = !saving.value, onClick = {
            val v = texts.map { it.value.trim() }
            save(GrappWriteRequest(
                officialEnabled = official.value, officialEndpoint = v[0], senderUic = v[1], login = v[2], password = texts[3].value,
                railwayUndertakingCodesText = v[4], publicFallbackEnabled = grapp.publicFallbackEnabled, permissionConfirmed = permitted.value,
                timeout = v[5].toIntOrNull() ?: 0,
            ))
        }) { Text("Uložit GRAPP") }
        // The source tried (the TrashActionHandler kind 0: SystemActionRunner, "Operace GRAPP byla dokončena."), its result loaded again.
        grapp.lastTestOk?.let { Text(if (it) "Poslední test ${grapp.lastTestAt}: v pořádku" else "Poslední test ${grapp.lastTestAt}: ${grapp.lastTestError}") }
        OutlinedButton(enabled = !saving.value, onClick = {
            TrashActionHandler(0, scope, application, v0.V_2.of(saving), v0.V_2.of(error), v0.V_2.of(success), reload).invoke("test")
        }) { Text("Otestovat GRAPP") }
    }
}
