package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashListDto
import kotlinx.coroutines.launch

// The organisation's settings GovernanceScreen opens below its tools, over the first-commit
// loaders and actions (organizationContactsLoader, GovernanceDashboardLoader,
// updateGovernanceMembership, trashLoadCoroutine, RestoreTrashItemAction, savePolicy).

/** The settings the organisation card lists below its tools, by the rules of LazyContentBuilder variant 1. */
internal fun governanceSettings(organization: OrganizationEntity): List<OrganizationSettingsItem> = buildList {
    if (!organization.hasActiveMembership) return@buildList
    add(OrganizationSettingsItem.ACCOUNT)
    if (organization.isManager || organization.isDispatcher || organization.isInspector || organization.isDriver) add(OrganizationSettingsItem.CONTACTS)
    if (organization.isManager) add(OrganizationSettingsItem.MEMBERS)
    if (organization.isManager || organization.isDispatcher && organization.canEditProfile) {
        add(OrganizationSettingsItem.PROFILE)
        add(OrganizationSettingsItem.SITES)
    }
    if (organization.isManager) {
        addAll(listOf(OrganizationSettingsItem.CANCELLATION, OrganizationSettingsItem.PROMOTION, OrganizationSettingsItem.INTEGRATIONS, OrganizationSettingsItem.TRASH))
    }
}

/** The setting [setting] of [organization], titled as its row; [onBack] returns to the tools. */
@Composable
internal fun GovernanceSettingPane(application: M131Application, organization: OrganizationEntity, setting: OrganizationSettingsItem, onBack: () -> Unit) {
    RouteScreenFrame(setting.title, onBack) {
        when (setting) {
            OrganizationSettingsItem.CONTACTS -> ContactsPane(application, organization)
            OrganizationSettingsItem.MEMBERS -> MembersPane(application, organization)
            OrganizationSettingsItem.TRASH -> TrashPane(application, organization)
            OrganizationSettingsItem.INTEGRATIONS -> IntegrationsPane(application, organization)
            // The first-commit editors of OrganizationScreens.kt.
            OrganizationSettingsItem.PROFILE -> OrganizationProfileEditor(application, organization, Modifier)
            OrganizationSettingsItem.SITES -> OrganizationPresentationSection(application, organization, Modifier)
            OrganizationSettingsItem.PROMOTION -> PartnerPromotionSection(application, organization, Modifier)
            OrganizationSettingsItem.CANCELLATION -> CancellationPane(application, organization)
            else -> Unit
        }
    }
}

@Composable
private fun ErrorText(error: MutableState<String?>) {
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** The operational members with their phones (organizationContactsLoader); a chosen member gets an SMS. */
@Composable
private fun ContactsPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    val results = remember { mutableStateOf<List<GovernanceMemberDto>>(emptyList()) }
    val smsLength = remember { mutableStateOf(0) }
    val smsParts = remember { mutableStateOf(0) }
    val channels = remember { mutableStateOf<List<MessageChannelOptionDto>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(organization.id) {
        OrganizationContactsLoader(application, organization, results, smsLength, smsParts, channels, error, loading)(this)
    }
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
                runCatching { application.repository.governance.sendMemberSms(organization.id, member.id, text.trim(), channels.value.firstOrNull()?.value ?: "sms") }
                    .onSuccess { sent = "SMS pro ${it.recipientName} odeslána."; text = "" }
                    .onFailure { error.value = MembershipLoaders.errorMessage(it) }
            }
        }) { Text("Odeslat SMS") }
    }
    sent?.let { Text(it) }
    Column {
        results.value.forEach { member ->
            Text(listOf(member.name, member.phone).filter { it.isNotBlank() }.joinToString(" · "),
                modifier = Modifier.fillMaxWidth().clickable { chosen = member; sent = null }.padding(vertical = 12.dp))
        }
    }
}

/** The role flags a manager sets on a member, in GovernanceMemberDto's order. */
private val MEMBER_ROLES = listOf(
    RoleControl("is_manager", "Vedoucí") { true }, RoleControl("is_dispatcher", "Dispečer") { true },
    RoleControl("is_inspector", "Revizor") { true }, RoleControl("is_driver", "Strojvedoucí") { true },
    RoleControl("is_treasurer", "Pokladník") { true }, RoleControl("can_manage_volunteers", "Dobrovolníci") { true },
    RoleControl("can_edit_profile", "Profil a weby") { true },
)

private fun GovernanceMemberDto.has(role: RoleControl): Boolean = when (role.key) {
    "is_manager" -> isManager
    "is_dispatcher" -> isDispatcher
    "is_inspector" -> isInspector
    "is_driver" -> isDriver
    "is_treasurer" -> isTreasurer
    "can_manage_volunteers" -> canManageVolunteers
    else -> canEditProfile
}

/** The dashboard's members (GovernanceDashboardLoader); a chosen member's role is switched and saved (updateGovernanceMembership). */
@Composable
private fun MembersPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    val dashboard = remember { mutableStateOf<GovernanceDashboardDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(organization.id) { GovernanceDashboardLoader(application, organization, dashboard, error, loading).load() }
    var chosenId by remember { mutableStateOf<Long?>(null) }
    ErrorText(error)
    if (loading.value) CircularProgressIndicator()
    val members = dashboard.value?.members.orEmpty()
    members.firstOrNull { it.id == chosenId }?.let { member ->
        Text(member.name, style = MaterialTheme.typography.titleMedium)
        MEMBER_ROLES.forEach { role ->
            OutlinedButton(enabled = saving.value == null, onClick = {
                saving.value = member.id
                error.value = null
                scope.launch { updateGovernanceMembership(application, organization, member, role, !member.has(role), dashboard, error, saving) }
            }) { Text("${role.label}: ${if (member.has(role)) "ano" else "ne"}") }
        }
    }
    Column {
        members.forEach { member ->
            Text(member.name, modifier = Modifier.fillMaxWidth().clickable { chosenId = member.id }.padding(vertical = 12.dp))
        }
    }
}

/** The organisation's trash (trashLoadCoroutine); an item that can be restored is restored (RestoreTrashItemAction). */
@Composable
private fun TrashPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    val trash = remember { mutableStateOf<TrashListDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(true) }
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(organization.id) { trashLoadCoroutine(application, organization, trash, error, busy) }
    ErrorText(error)
    message.value?.let { Text(it) }
    if (busy.value) CircularProgressIndicator()
    val items = trash.value?.results
    if (items != null && items.isEmpty()) Text("Koš je prázdný.")
    items?.forEach { item ->
        Row {
            Text("${item.typeLabel}: ${item.objectLabel}", modifier = Modifier.weight(1f))
            if (item.canRestore) {
                Button(enabled = !busy.value, onClick = {
                    error.value = null
                    scope.launch { RestoreTrashItemAction(application, item, message, scope, trash, organization, busy, error, null)(this) }
                }) { Text("Obnovit") }
            }
        }
        if (item.lastPurgeError.isNotBlank()) Text(item.lastPurgeError, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The organisation's integration clients (IntegrationsLoader); a chosen client is issued a key
 * (IntegrationKeyIssuer, whose "description" state is sent as the current password), revealed once.
 */
@Composable
private fun IntegrationsPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    val list = remember { mutableStateOf<IntegrationListDto?>(null) }
    val clients = remember { mutableStateOf<List<IntegrationClientDto>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val issuing = remember { mutableStateOf(false) }
    val kind = remember { mutableStateOf("live") }
    val days = remember { mutableStateOf("180") }
    val password = remember { mutableStateOf("") }
    val revealed = remember { mutableStateOf<IntegrationKeyRevealDto?>(null) }
    LaunchedEffect(organization.id) {
        IntegrationsLoader(application, organization, list, error, loading)
        list.value?.let { clients.value = it.results }
    }
    var chosenId by remember { mutableStateOf<String?>(null) }
    ErrorText(error)
    if (loading.value) CircularProgressIndicator()
    revealed.value?.let { Text("Nový klíč (zobrazí se jen jednou): ${it.token}") }
    clients.value.firstOrNull { it.id == chosenId }?.let { client ->
        OutlinedTextField(value = kind.value, onValueChange = { kind.value = it }, label = { Text("Druh klíče") })
        OutlinedTextField(value = days.value, onValueChange = { days.value = it }, label = { Text("Platnost (dny)") })
        OutlinedTextField(value = password.value, onValueChange = { password.value = it }, label = { Text("Heslo") }, visualTransformation = PasswordVisualTransformation())
        Button(enabled = !issuing.value && password.value.isNotBlank(), onClick = {
            error.value = null
            scope.launch { IntegrationKeyIssuer(application, organization, client, kind, days, password, revealed, scope, clients, loading, error, issuing) }
        }) { Text("Vydat klíč") }
    }
    Column {
        clients.value.forEach { client ->
            Text("${client.name} · klíčů: ${client.keyCount ?: client.keys.size}",
                modifier = Modifier.fillMaxWidth().clickable { chosenId = client.id }.padding(vertical = 12.dp))
        }
    }
}

/**
 * The organisation's cancellation policy (GET cancellation-policy/ through the repository): switched
 * on or off, its text and refund rules of days and percent, saved by the first-commit savePolicy.
 */
@Composable
private fun CancellationPane(application: M131Application, organization: OrganizationEntity) {
    val scope = rememberCoroutineScope()
    val enabled = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf("") }
    val rules = remember { mutableStateOf<List<Pair<String, String>>>(emptyList()) }
    val policyType = remember { mutableStateOf("organization") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    var saved by remember { mutableStateOf(false) }
    LaunchedEffect(organization.id) {
        runCatching { application.repository.cancellationPolicy(organization.id) }
            .onSuccess { policy ->
                enabled.value = policy.enabled; description.value = policy.html; policyType.value = policy.mode
                rules.value = policy.rules.map { Pair(it.days.toString(), it.percent.toString()) }
            }
            .onFailure { error.value = MembershipLoaders.errorMessage(it) }
        loading.value = false
    }
    ErrorText(error)
    if (loading.value) CircularProgressIndicator()
    if (saved) Text("Storno podmínky uloženy.")
    OutlinedButton(onClick = { enabled.value = !enabled.value }) { Text("Storno podmínky: ${if (enabled.value) "zapnuty" else "vypnuty"}") }
    OutlinedTextField(value = description.value, onValueChange = { description.value = it }, label = { Text("Text podmínek") })
    rules.value.forEachIndexed { index, (days, percent) ->
        Row {
            OutlinedTextField(value = days, onValueChange = { v -> rules.value = rules.value.toMutableList().also { it[index] = v to percent } },
                label = { Text("Dní předem") }, modifier = Modifier.weight(1f))
            OutlinedTextField(value = percent, onValueChange = { v -> rules.value = rules.value.toMutableList().also { it[index] = days to v } },
                label = { Text("Vráceno %") }, modifier = Modifier.weight(1f))
        }
    }
    OutlinedButton(onClick = { rules.value = rules.value + ("" to "") }) { Text("Přidat pravidlo") }
    Button(enabled = !saving.value && !loading.value, onClick = {
        saving.value = true
        saved = false
        error.value = null
        scope.launch { savePolicy(organization.id, null, application, { saved = true }, policyType, rules, enabled, description, error, saving) }
    }) { Text("Uložit podmínky") }
}
