/*
 * Builds the organisation's settings area. The settings list depends on which membership flags are
 * set, and a chosen setting is sent to its own pane. Each pane keeps its own remembered
 * MutableState holders and starts loading in a LaunchedEffect keyed on the organisation id. It
 * passes those same holders to loader and action objects, which write results, errors and busy
 * flags back so the pane recomposes. Most buttons clear the shared error holder before launching
 * work on the pane's coroutine scope.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationDetailDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.IntegrationScopeDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashListDto
import kotlinx.coroutines.launch
import v0.V_2

// The organisation's settings GovernanceScreen opens below its tools, over the
// loaders and actions (organizationContactsLoader, GovernanceDashboardLoader,
// updateGovernanceMembership, trashLoadCoroutine, RestoreTrashItemAction, savePolicy).

/** The settings the organisation card lists below its tools, by the rules of LazyContentBuilder variant 1. */
internal fun governanceSettings(organization: OrganizationEntity): List<OrganizationSettingsItem> = buildList {
    // Without an active membership the list stays empty, so no setting row is offered at all.
    if (!organization.hasActiveMembership) return@buildList
    add(OrganizationSettingsItem.ACCOUNT)
    // Contacts go to any of the four operational roles. A member whose only flag is isTreasurer
    // therefore gets ACCOUNT alone.
    if (organization.isManager || organization.isDispatcher || organization.isInspector || organization.isDriver) add(OrganizationSettingsItem.CONTACTS)
    if (organization.isManager) add(OrganizationSettingsItem.MEMBERS)
    // && binds tighter than ||, so a manager always qualifies, and a dispatcher qualifies only
    // with canEditProfile. A dispatcher without canEditProfile gets neither PROFILE nor SITES.
    if (organization.isManager || organization.isDispatcher && organization.canEditProfile) {
        add(OrganizationSettingsItem.PROFILE)
        add(OrganizationSettingsItem.SITES)
    }
    // Rows follow the order of addition. A manager gets nine: ACCOUNT, CONTACTS, MEMBERS, PROFILE,
    // SITES, CANCELLATION, PROMOTION, INTEGRATIONS, TRASH.
    if (organization.isManager) {
        addAll(listOf(OrganizationSettingsItem.CANCELLATION, OrganizationSettingsItem.PROMOTION, OrganizationSettingsItem.INTEGRATIONS, OrganizationSettingsItem.TRASH))
    }
}

/** The setting [setting] of [organization], titled as its row; [onBack] returns to the tools. */
@Composable
internal fun GovernanceSettingPane(application: M131Application, organization: OrganizationEntity, setting: OrganizationSettingsItem, onBack: () -> Unit) {
    // The frame's title comes from the setting itself, and its back action is the caller's onBack.
    RouteScreenFrame(setting.title, onBack) {
        when (setting) {
            OrganizationSettingsItem.CONTACTS -> ContactsPane(application, organization)
            OrganizationSettingsItem.MEMBERS -> MembersPane(application, organization)
            // Only the trash pane is wrapped in a vertical scroll. The members and integrations
            // panes hold a LazyColumn, and Compose throws when a lazy list sits inside an
            // unbounded vertical scroll.
            OrganizationSettingsItem.TRASH -> ScrollingPane { TrashPane(application, organization) }
            OrganizationSettingsItem.INTEGRATIONS -> IntegrationsPane(application, organization)
            // The editors of OrganizationScreens.kt.
            OrganizationSettingsItem.PROFILE -> OrganizationProfileEditor(application, organization, Modifier)
            OrganizationSettingsItem.SITES -> OrganizationPresentationSection(application, organization, Modifier)
            OrganizationSettingsItem.PROMOTION -> PartnerPromotionSection(application, organization, Modifier)
            OrganizationSettingsItem.CANCELLATION -> CancellationPane(application, organization)
            else -> Unit
        }
    }
}

/** A pane longer than the screen scrolls. */
@Composable
private fun ScrollingPane(content: @Composable () -> Unit) {
    // rememberScrollState keeps the scroll position across recompositions of the pane.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) { content() }
}

/**
 * Shows nothing while the holder is null. Reading value here makes the text appear as soon as a
 * loader or action sets an error.
 */
@Composable
private fun ErrorText(error: MutableState<String?>) {
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** The operational members with their phones (the ModeratorLoadCoroutine starts organizationContactsLoader); a chosen member gets an SMS. */
@Composable
private fun ContactsPane(application: M131Application, organization: OrganizationEntity) {
    // The coroutine scope outlives single clicks and is cancelled when the pane leaves
    // composition, which ends any SMS send still running.
    val scope = rememberCoroutineScope()
    val results = remember { mutableStateOf<List<GovernanceMemberDto>>(emptyList()) }
    // The message length limit comes from the loader. It stays 0 until loading sets it, which
    // blocks all typing in the field below.
    val smsLength = remember { mutableStateOf(0) }
    val smsParts = remember { mutableStateOf(0) }
    val channels = remember { mutableStateOf<List<MessageChannelOptionDto>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    // The loader runs once per organisation id. It gets every holder, so it can fill the members,
    // limits and channels, set an error and clear loading.
    LaunchedEffect(organization.id) {
        ModeratorLoadCoroutine(scope, loading, application, organization, results, smsLength, smsParts, channels, error, null).invoke(this, null)
    }
    // The chosen member opens the SMS composer. sent keeps the last confirmation until another
    // member is picked.
    var chosen by remember { mutableStateOf<GovernanceMemberDto?>(null) }
    var text by remember { mutableStateOf("") }
    var sent by remember { mutableStateOf<String?>(null) }
    ErrorText(error)
    if (loading.value) CircularProgressIndicator()
    chosen?.let { member ->
        OutlinedTextField(value = text, onValueChange = { if (it.length <= smsLength.value) text = it }, label = { Text("SMS pro ${member.name}") })
        Button(enabled = text.isNotBlank(), onClick = {
            scope.launch {
                error.value = null
                // The text is trimmed and sent over the first offered channel's value, or "sms"
                // when no channel was loaded. Success shows the recipient name from the response
                // and empties the field; failure shows MembershipLoaders' message.
                runCatching { application.repository.governance.sendMemberSms(organization.id, member.id, text.trim(), channels.value.firstOrNull()?.value ?: "sms") }
                    .onSuccess { sent = "SMS pro ${it.recipientName} odeslána."; text = "" }
                    .onFailure { error.value = MembershipLoaders.errorMessage(it) }
            }
        }) { Text("Odeslat SMS") }
    }
    // The confirmation stays under the composer until a member row is clicked, which resets it to
    // null.
    sent?.let { Text(it) }
    Column {
        // Each row joins only the non-blank name and phone with " · ", so a member without a phone
        // shows just the name. A click chooses that member and hides the previous confirmation.
        results.value.forEach { member ->
            Text(listOf(member.name, member.phone).filter { it.isNotBlank() }.joinToString(" · "),
                modifier = Modifier.fillMaxWidth().clickable { chosen = member; sent = null }.padding(vertical = 12.dp))
        }
    }
}

/** The role flags of an invitation, in GovernanceMemberDto's order. */
private val MEMBER_ROLES = listOf(
    RoleControl("is_manager", "Vedoucí") { true }, RoleControl("is_dispatcher", "Dispečer") { true },
    RoleControl("is_inspector", "Revizor") { true }, RoleControl("is_driver", "Strojvedoucí") { true },
    RoleControl("is_treasurer", "Pokladník") { true }, RoleControl("can_manage_volunteers", "Dobrovolníci") { true },
    RoleControl("can_edit_profile", "Profil a weby") { true },
)

/** The flag of role [key] among [flags], given in MEMBER_ROLES' order; false for a flag not given. */
private fun roleFlag(key: String, flags: List<Boolean>): Boolean = flags.getOrElse(MEMBER_ROLES.indexOfFirst { it.key == key }) { false }

/**
 * The dashboard's members (GovernanceDashboardLoader) as the LazyItemContent3 (kind 1)
 * draws them: a card per member whose role switches save the role (RoleToggleAction,
 * updateGovernanceMembership) and whose button removes the member (GovernanceMemberAction).
 * Invitations are created for the chosen roles (InviteMemberCoroutine), mailed (SendInvitationTask)
 * or deleted (GovernanceActionTask).
 */
@Composable
private fun MembersPane(application: M131Application, organization: OrganizationEntity) {
    // Actions launched from cards and invitation buttons run on this scope, so leaving the pane
    // cancels them.
    val scope = rememberCoroutineScope()
    // The Android context goes to the link-copy and invite actions.
    val context = LocalContext.current
    val dashboard = remember { mutableStateOf<GovernanceDashboardDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    // The holder starts null and is handed only to the member cards below.
    val saving = remember { mutableStateOf<Long?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    // Holds the role keys picked for a new invitation. The role buttons in Invitations add or
    // remove keys.
    val permissions = remember { mutableStateOf<Set<String>>(emptySet()) }
    val submitting = remember { mutableStateOf(false) }
    // While this is non-null, the e-mail form for that invitation is shown. Setting it back to
    // null hides the form.
    val draft = remember { mutableStateOf<InvitationDraft?>(null) }
    // The dashboard loads once per organisation id and fills the dashboard, error and loading
    // holders.
    LaunchedEffect(organization.id) { GovernanceDashboardLoader(application, organization, dashboard, error, loading).load() }
    Column(Modifier.fillMaxSize()) {
        ErrorText(error)
        message.value?.let { Text(it) }
        if (loading.value) CircularProgressIndicator()
        // A dashboard not yet loaded gives an empty member list, so the lazy list draws no cards
        // before loading ends.
        val members = dashboard.value?.members.orEmpty()
        // weight(1f) gives the list the height left under the error, message and spinner. The
        // invitations scroll with the members as the list's last item.
        LazyColumn(Modifier.weight(1f)) {
            // One item is added per member. Each card gets the pane's scope and its dashboard,
            // saving, error, message and loading holders, so a card's role or removal action
            // updates this pane.
            e0.f_2.Of.of(this).o(members.size, null, ListContentType(0, members), D0.i(LazyItemContent3(members, scope, application, organization, dashboard.typed(), saving.typed(),
                error.typed(), message.typed(), loading.typed()), true, -632812321))
            // Invitations and the new-invitation controls form one final item after all member
            // cards.
            item { Invitations(application, organization, scope, context, dashboard, error, loading, message, permissions, submitting, draft) }
        }
    }
}

/** The dashboard's open invitations and a new one for the chosen roles. */
@Composable
private fun Invitations(
    application: M131Application, organization: OrganizationEntity, scope: kotlinx.coroutines.CoroutineScope, context: android.content.Context,
    dashboard: MutableState<GovernanceDashboardDto?>, error: MutableState<String?>, loading: MutableState<Boolean>, message: MutableState<String?>,
    permissions: MutableState<Set<String>>, submitting: MutableState<Boolean>, draft: MutableState<InvitationDraft?>,
) = Column {
    // The heading shows even when there are no open invitations.
    Text("Aktivní pozvánky", style = MaterialTheme.typography.titleMedium)
    // Each edit stores a copy of the draft with the new field. The send task therefore receives
    // the values as typed.
    draft.value?.let { target ->
        OutlinedTextField(value = target.email, onValueChange = { draft.value = target.copy(email = it) }, label = { Text("E-mail příjemce") })
        OutlinedTextField(value = target.message, onValueChange = { draft.value = target.copy(message = it) }, label = { Text("Uvítací zpráva") })
        // Sending needs a non-blank address. The task gets the draft and dashboard holders along
        // with the message, loading and error holders.
        Button(enabled = target.email.isNotBlank(), onClick = {
            error.value = null
            scope.launch { SendInvitationTask(application, organization, target, message, draft, scope, loading, V_2.of<Any?>(dashboard), error).run() }
        }) { Text("Odeslat pozvánku") }
    }
    // Role labels follow MEMBER_ROLES order and are joined with ", ". An invitation for manager
    // and driver reads "Vedoucí, Strojvedoucí"; one with no flag reads "člen".
    dashboard.value?.invitations.orEmpty().forEach { invitation ->
        val roles = MEMBER_ROLES.filter { invitation.has(it.key) }.joinToString { it.label }.ifEmpty { "člen" }
        // The recipient address is appended only when it is not blank.
        Text("Pozvánka ($roles)${invitation.recipientEmail.takeIf { it.isNotBlank() }?.let { " · $it" } ?: ""}")
        Text(invitation.url, style = MaterialTheme.typography.bodySmall)
        Row {
            // The link action gets the invitation, the context and the message and error holders
            // to report into.
            OutlinedButton(onClick = { WizardActionHandler(scope, application, organization, invitation, context, V_2.of<Any?>(message), V_2.of<Any?>(error)).a() },
                content = ComposableButtonContent.copyLinkText)
            // Opens the e-mail form prefilled with the invitation's stored recipient and welcome
            // message.
            OutlinedButton(onClick = { draft.value = InvitationSendTarget(invitation, invitation.recipientEmail, invitation.welcomeMessage) },
                content = ComposableButtonContent.sendByEmailText)
            // The error is cleared first. The revoke task then gets the message, loading,
            // dashboard and error holders.
            OutlinedButton(onClick = {
                error.value = null
                GovernanceActionTask(scope, application, organization, invitation, V_2.of<String?>(message), V_2.of<Boolean>(loading),
                    V_2.of<Any?>(dashboard), V_2.of<String?>(error)).a()
            }, content = ComposableButtonContent.revokeInvitationText)
        }
    }
    // can_edit_profile is left out, so six role buttons are offered. Each click adds the key if
    // absent or removes it if present, and the label shows "ano" or "ne".
    MEMBER_ROLES.filter { it.key != "can_edit_profile" }.forEach { role ->
        OutlinedButton(onClick = { permissions.value = if (role.key in permissions.value) permissions.value - role.key else permissions.value + role.key }) {
            Text("Pozvat jako ${role.label}: ${if (role.key in permissions.value) "ano" else "ne"}")
        }
    }
    // submitting turns true before the launch and disables the button, so a second tap cannot
    // start a second invitation. The coroutine receives the submitting holder with the rest.
    Button(enabled = !submitting.value, onClick = {
        submitting.value = true
        error.value = null
        scope.launch { InviteMemberCoroutine(permissions, application, organization, context, message, submitting, scope, loading, dashboard, error)(this) }
    }, content = ComposableButtonContent.newInvitationText)
}

/**
 * Only six flags are passed, in MEMBER_ROLES order without can_edit_profile. Its index 6 falls
 * outside this list, so roleFlag gives false and an invitation never lists "Profil a weby".
 */
private fun GovernanceInvitationDto.has(key: String): Boolean =
    roleFlag(key, listOf(isManager, isDispatcher, isInspector, isDriver, isTreasurer, canManageVolunteers))

/**
 * The organisation's trash (trashLoadCoroutine); an item that can be restored is restored
 * (RestoreTrashItemAction), and the whole trash is purged (EmptyTrashJob).
 */
@Composable
private fun TrashPane(application: M131Application, organization: OrganizationEntity) {
    // Restore and purge jobs are launched on this scope and get it passed in as well.
    val scope = rememberCoroutineScope()
    val trash = remember { mutableStateOf<TrashListDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // busy starts true, so the spinner shows until the first load clears it.
    val busy = remember { mutableStateOf(true) }
    val message = remember { mutableStateOf<String?>(null) }
    // The trash loads once per organisation id into the trash, error and busy holders.
    LaunchedEffect(organization.id) { trashLoadCoroutine(application, organization, trash, error, busy) }
    ErrorText(error)
    message.value?.let { Text(it) }
    if (busy.value) CircularProgressIndicator()
    // results stay null until loading ends. Until then neither the empty note nor the purge button
    // is shown.
    val items = trash.value?.results
    // The purge job writes its summary into counts. The text shows only once it is non-empty.
    val counts = remember { mutableStateOf("") }
    val emptying = remember { mutableStateOf(false) }
    if (counts.value.isNotEmpty()) Text(counts.value)
    // An empty list, but not a missing one, shows "Koš je prázdný.".
    if (items != null && items.isEmpty()) Text("Koš je prázdný.")
    if (!items.isNullOrEmpty()) {
        // Purging needs a non-empty list and is disabled while a purge or a load runs. emptying
        // turns true before the launch, so a repeated tap does nothing.
        Button(enabled = !emptying.value && !busy.value, onClick = {
            emptying.value = true
            error.value = null
            scope.launch { EmptyTrashJob(scope, application, organization, counts, emptying, trash, busy, error).run() }
        }) { Text("Vysypat celý spravovatelný koš") }
    }
    // Every item is listed, but only one with canRestore gets a restore button.
    items?.forEach { item ->
        Row {
            Text("${item.typeLabel}: ${item.objectLabel}", modifier = Modifier.weight(1f))
            if (item.canRestore) {
                // Restore is disabled while busy. The action receives the trash, busy and message
                // holders and the organisation.
                Button(enabled = !busy.value, onClick = {
                    error.value = null
                    scope.launch { RestoreTrashItemAction(application, item, message, scope, trash, organization, busy, error, null)(this) }
                }) { Text("Obnovit") }
            }
        }
        // A failed purge attempt leaves its message under the item whenever it is not blank.
        if (item.lastPurgeError.isNotBlank()) Text(item.lastPurgeError, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The organisation's integration clients (IntegrationsLoader) as the OrganizationCallback
 * (case 0) lists them: its header (refresh, the platform's state, errors and messages, "+" for a new
 * client), a row per client (a click loads its detail, IntegrationDetailLoader) and the scopes. The
 * chosen client is issued a key (IntegrationKeyIssuer, whose "description" state is sent as the
 * current password), its keys are rotated (integrationKeyRotator) or revoked
 * (revokeIntegrationKeyAction), and a client is created or edited (SaveIntegrationClient); a new
 * secret is revealed once.
 */
@Composable
fun IntegrationsPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    // These holders are typed Any? because they are shared with OrganizationCallback. They are
    // cast where read: list as IntegrationListDto?, detail as IntegrationDetailDto?, creating
    // compared with true.
    val list = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(true) }
    val error = remember { mutableStateOf<Any?>(null) }
    val status = remember { mutableStateOf<Any?>(null) }
    val creating = remember { mutableStateOf<Any?>(false) }
    val detail = remember { mutableStateOf<Any?>(null) }
    val issuing = remember { mutableStateOf(false) }
    // Key kind and validity are plain strings from text fields, starting at "live" and "180". The
    // issue and rotate forms share days.
    val kind = remember { mutableStateOf("live") }
    val days = remember { mutableStateOf("180") }
    // One password holder serves both the issue and the rotate forms, so text typed in one shows
    // in the other.
    val password = remember { mutableStateOf("") }
    // The newly issued secret stays above the forms while this pane is composed.
    val revealed = remember { mutableStateOf<IntegrationKeyRevealDto?>(null) }
    val rotating = remember { mutableStateOf<IntegrationKeyDto?>(null) }
    var revoking by remember { mutableStateOf<IntegrationKeyDto?>(null) }
    var editing by remember { mutableStateOf<IntegrationClientDto?>(null) }
    // Keyed on the organisation id, so the list is set up again only when the organisation
    // changes.
    LaunchedEffect(organization.id) { IntegrationsLoader(application, organization, list.typed(), error.typed(), loading.typed()) }
    // The chosen client as the list last loaded it (its keys change with each action).
    val chosen = (detail.value as IntegrationDetailDto?)?.client?.let { c -> (list.value as IntegrationListDto?)?.results?.firstOrNull { it.id == c.id } ?: c }
    // A change of the chosen client's id, including none chosen, closes any open revoke, rotate or
    // edit form.
    LaunchedEffect(chosen?.id) { revoking = null; rotating.value = null; editing = null }
    // The typed view of the list is handed to the key actions.
    val clients = list.typed<List<IntegrationClientDto>>()
    LazyColumn {
        // OrganizationCallback adds the header and the client rows directly into this LazyColumn.
        // The forms and detail then follow as a single item.
        OrganizationCallback(scope, application, organization, loading, list, error, status, creating, detail)(e0.f_2.Of.of(this))
        item {
            revealed.value?.let { Text("Nový klíč (zobrazí se jen jednou): ${it.token}") }
            // A local copy is needed because a delegated var can't be smart cast. The revoke
            // branch can then use it as non-null.
            val revokingKey = revoking
            // Only the first matching case shows. Creating or editing beats rotating, and rotating
            // beats revoking: with a rotate key and a revoke key both set, the rotate form is
            // shown.
            when {
                // editing is null for a new client. Scope definitions come from the loaded list.
                // Saving closes the form and loads the client list again.
                creating.value == true || editing != null -> IntegrationClientForm(application, organization, editing, (list.value as IntegrationListDto?)?.scopeDefinitions.orEmpty()) {
                    creating.value = false; editing = null
                    startIntegrationClientLoad(scope, application, organization, list, loading, error)
                }
                chosen != null && rotating.value != null -> {
                    // The key's summary is drawn with mode 0 here and mode 1 in the revoke form.
                    IntegrationKeyAction(rotating.value!!, 0).invoke(v0.n_2.of(currentComposer), 0)
                    OutlinedTextField(value = days.value, onValueChange = { days.value = it }, label = { Text("Platnost (dny)") })
                    PasswordField(password)
                    // Rotation needs a password. The rotator gets the days, password, revealed and
                    // rotating holders with the chosen client and the client list.
                    Button(enabled = password.value.isNotBlank(), onClick = {
                        error.value = null
                        scope.launch { integrationKeyRotator(application, organization, chosen, rotating.value!!, days, password, revealed, rotating, scope, clients, loading.typed(), error.typed()) }
                    }) { Text("Rotovat") }
                    // Cancelling only clears the rotate key, which returns to the detail case.
                    OutlinedButton(onClick = { rotating.value = null }) { Text("Zrušit") }
                }
                chosen != null && revokingKey != null -> {
                    // These holders are remembered inside this case, so they start empty each time
                    // the revoke form opens again.
                    val reason = remember { mutableStateOf<String?>("") }
                    val revokePassword = remember { mutableStateOf<String?>("") }
                    val submitting = remember { mutableStateOf<Int?>(null) }
                    IntegrationKeyAction(revokingKey, 1).invoke(v0.n_2.of(currentComposer), 0)
                    OutlinedTextField(value = reason.value.orEmpty(), onValueChange = { reason.value = it }, label = { Text("Důvod odvolání") })
                    OutlinedTextField(value = revokePassword.value.orEmpty(), onValueChange = { revokePassword.value = it }, label = { Text("Heslo") },
                        visualTransformation = PasswordVisualTransformation())
                    // Before launch, submitting holds the key's index in the chosen client's keys,
                    // or -1 when the key is not among them.
                    Button(enabled = !revokePassword.value.isNullOrBlank(), onClick = {
                        error.value = null
                        submitting.value = chosen.keys.indexOf(revokingKey)
                        scope.launch {
                            revokeIntegrationKeyAction(application, organization, chosen, revokingKey, reason, revokePassword, status.typed(), submitting, scope, clients,
                                loading.typed(), error.typed())
                            // The form closes only after the action has put submitting back to
                            // null. Otherwise it stays open with the entered reason.
                            if (submitting.value == null) revoking = null
                        }
                    }) { Text("Odvolat") }
                    OutlinedButton(onClick = { revoking = null }) { Text("Zrušit") }
                }
                // chosen comes from detail, so detail is non-null here and the cast below holds.
                chosen != null -> {
                    val d = detail.value as IntegrationDetailDto
                    Text(chosen.name, style = MaterialTheme.typography.titleMedium)
                    // Scope values are matched against the detail's definitions and shown in
                    // definition order. "žádná" is shown when none match.
                    fun labels(scopes: List<String>) = d.scopeDefinitions.filter { it.value in scopes }.joinToString { it.label }.ifEmpty { "žádná" }
                    Text("Oprávnění: ${labels(d.client.grantedScopes)} · čeká: ${labels(d.client.pendingScopes)}")
                    OutlinedButton(onClick = { editing = chosen }) { Text("Upravit integraci") }
                    // Rotation is offered only for a key with a non-blank rotateOperationToken.
                    // Revocation is offered only for a key with no revokedAt.
                    chosen.keys.forEach { key ->
                        Text("${key.prefix} · ${key.kindLabel} · ${if (key.currentlyValid) "platný" else "neplatný"}")
                        Row {
                            if (key.rotateOperationToken.isNotBlank()) OutlinedButton(onClick = { rotating.value = key }) { Text("Rotovat klíč ${key.prefix}") }
                            if (key.revokedAt == null) OutlinedButton(onClick = { revoking = key }) { Text("Odvolat klíč ${key.prefix}") }
                        }
                    }
                    // The kind is free text sent as typed.
                    OutlinedTextField(value = kind.value, onValueChange = { kind.value = it }, label = { Text("Druh klíče") })
                    OutlinedTextField(value = days.value, onValueChange = { days.value = it }, label = { Text("Platnost (dny)") })
                    PasswordField(password)
                    // Issuing is disabled while a key is being issued or the password is blank.
                    // The issuer gets the issuing holder with the rest.
                    Button(enabled = !issuing.value && password.value.isNotBlank(), onClick = {
                        error.value = null
                        scope.launch { IntegrationKeyIssuer(application, organization, chosen, kind, days, password, revealed, scope, clients, loading.typed(), error.typed(), issuing) }
                    }) { Text("Vydat klíč") }
                }
            }
        }
    }
}

@Composable
private fun PasswordField(password: MutableState<String>) {
    // The input is masked on screen, but the holder keeps the plain text for the actions that send
    // it.
    OutlinedTextField(value = password.value, onValueChange = { password.value = it }, label = { Text("Heslo") }, visualTransformation = PasswordVisualTransformation())
}

/** The form of SaveIntegrationClient: a new client when [client] is null, else that client; [onSaved] gets the saved one. */
@Composable
private fun IntegrationClientForm(
    application: M131Application, organization: OrganizationEntity, client: IntegrationClientDto?, scopes: List<IntegrationScopeDto>,
    onSaved: (IntegrationClientDto) -> Unit,
) {
    // The save coroutine runs on this scope, so leaving the form cancels a save still running.
    val scope = rememberCoroutineScope()
    // Each field's holder is created once under remember. Initial values are taken from client
    // only at first composition.
    fun <T> state(value: T) = V_2.of<T>(mutableStateOf(value))
    val busy = remember { state(false) }
    val error = remember { state<String?>(null) }
    val name = remember { state(client?.name.orEmpty()) }
    val description = remember { state(client?.description.orEmpty()) }
    val externalRef = remember { state(client?.externalRef.orEmpty()) }
    // Requested scopes are kept as a set so a toggle can add or remove a value. Origins and
    // networks are edited as one text with a line per entry.
    val requested = remember { state(client?.requestedScopes.orEmpty().toSet()) }
    val origins = remember { state(client?.allowedOrigins.orEmpty().joinToString("\n")) }
    val networks = remember { state(client?.allowedIpNetworks.orEmpty().joinToString("\n")) }
    // A new client starts with terms not accepted and active switched on.
    val terms = remember { state(client?.dataProcessingTermsAccepted ?: false) }
    val active = remember { state(client?.isActive ?: true) }
    val password = remember { state("") }
    // Holds the client being edited, or null for a new one. It goes to SaveIntegrationClient with
    // every field holder.
    val existing = remember { state(client) }
    Text(if (client == null) "Nová integrace" else "Upravit integraci", style = MaterialTheme.typography.titleMedium)
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Název") })
    OutlinedTextField(value = description.value, onValueChange = { description.value = it }, label = { Text("Popis") })
    OutlinedTextField(value = externalRef.value, onValueChange = { externalRef.value = it }, label = { Text("Externí označení") })
    // Each scope button flips that scope's value in the requested set and shows "ano" or "ne".
    scopes.forEach { s ->
        OutlinedButton(onClick = { requested.value = if (s.value in requested.value) requested.value - s.value else requested.value + s.value }) {
            Text("${s.label}: ${if (s.value in requested.value) "ano" else "ne"}")
        }
    }
    OutlinedTextField(value = origins.value, onValueChange = { origins.value = it }, label = { Text("Povolené originy (po řádcích)") })
    OutlinedTextField(value = networks.value, onValueChange = { networks.value = it }, label = { Text("Povolené IP sítě (po řádcích)") })
    OutlinedButton(onClick = { terms.value = !terms.value }) { Text("Souhlas se zpracováním dat: ${if (terms.value) "ano" else "ne"}") }
    OutlinedButton(onClick = { active.value = !active.value }) { Text("Aktivní: ${if (active.value) "ano" else "ne"}") }
    PasswordField(password)
    // Saving needs a name and a password and is disabled while busy. onSaved goes to the save
    // action, which hands it the saved client.
    Button(enabled = !busy.value && name.value.isNotBlank() && password.value.isNotBlank(), onClick = {
        scope.launch {
            SaveIntegrationClient(busy, error, name, description, externalRef, requested, origins, networks, terms, active, password,
                application, organization, existing, onSaved)(this)
        }
    }) { Text("Uložit integraci") }
}

/**
 * The organisation's cancellation terms, loaded by the CancellationPolicyLoader (its organisation
 * branch: GET cancellation-policy/), in the CancellationTermsSection's form (mode 1, no event:
 * "Storno podmínky spolku"); "Uložit" saves them (ActionTask2: savePolicy, updateCancellationPolicy) and they are
 * loaded again, the form away meanwhile, as in the event's terms (StaffRouteScreens.EventCancellationTerms).
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun CancellationPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    // Raising this counter restarts the load effect.
    var reloads by remember { mutableStateOf(0) }
    val enabled = remember { mutableStateOf<Boolean?>(null) }
    val mode = remember { mutableStateOf<String?>(null) }
    val html = remember { mutableStateOf<String?>(null) }
    val rules = remember { mutableStateOf<List<Any?>?>(null) }
    val done = remember { mutableStateOf<Boolean?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf<Boolean?>(true) }
    val saving = remember { mutableStateOf(false) }
    // Keyed on the organisation id and the reload counter. The loader gets null as its event.
    LaunchedEffect(organization.id, reloads) {
        CancellationPolicyLoader(organization.id, null, application, enabled, mode, html, rules, done, error, loading).run()
    }
    // Until loading has finished with done true, only the error text is shown and the form is left
    // out.
    if (done.value != true) return ErrorText(error)
    // The callback sets done to false and raises reloads, so the form leaves and the terms load
    // again. The holders are cast to the non-null types the section takes, and mode 1 is passed.
    CancellationTermsSection({ done.value = false; reloads++ }, scope, application, null, organization.id, enabled as MutableState<Any?>, saving,
        mode as MutableState<String>, rules as MutableState<List<Pair<String, String>>>, html as MutableState<String>, error,
        done as MutableState<Boolean>, 1).invoke()
}
