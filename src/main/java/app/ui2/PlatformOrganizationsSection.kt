/*
 * Lets a platform admin list organisations, open one in an editor (or open an empty one to create
 * an organisation), and then save or archive it. The list is fetched through rememberLoaded, keyed
 * on a reload counter. The counter, the saving flag and the error and success messages all go to
 * launchSave. Only one view is drawn at a time: a loading or empty placeholder, the editor, or the
 * list. The editor keeps its own form state, seeded from the chosen organisation, and turns it
 * into a SystemOrganizationWriteRequest when saved.
 */
package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.SystemOrganizationWriteRequest

/**
 * Route "platform-admin" (PlatformAdminScreen) without a campaign: the platform's organizations as
 * the list builds them (SwitchLambda branch 12: OrganizationListHeader and
 * OrganizationRowContent); "Upravit" or "Správci" opens OrganizationEditorContent, saved through
 * SaveOrganizationJob with launchSave as MultiActionHandler branch 1 does ("Spolek byl uložen."), or
 * archived through archiveOrganizationAction ("Spolek byl přesunut do koše."). "Nový spolek" opens
 * the editor with no organisation, which SaveOrganizationJob creates (guess: the button's label and place).
 */
@Composable
internal fun PlatformOrganizationsSection(application: M131Application) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberLoaded is called with this counter's current value, and launchSave receives the
    // counter itself.
    val reload = remember { mutableIntStateOf(0) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<SystemOrganizationDto?>(null) }
    // Kept separate from editing, because a null editing value means a new organisation rather
    // than a closed editor.
    val editorOpen = remember { mutableStateOf(false) }
    val loaded = rememberLoaded(reload.intValue) { application.repository.systemOrganizations() }
    success.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // Anything other than Loaded.Done holding a SystemOrganizationListDto goes to LoadedList with
    // the fallback text, and nothing else is drawn.
    val list = (loaded as? Loaded.Done)?.data as? SystemOrganizationListDto
    if (list == null) {
        LoadedList(loaded, "Nic k zobrazení.")
        return
    }
    // Read once per composition, so the archive lambda acts on the organisation the editor was
    // opened with.
    val current = editing.value
    if (editorOpen.value) {
        // While the editor is open it replaces the list, and the return below keeps the list from
        // being drawn.
        OrganizationEditor(current, list, saving, onClose = { editorOpen.value = false }, onArchive = {
            // As ActionContinuation2 branch 8 archives the organisation being edited.
            if (current != null) launchSave(scope, saving, error, success, reload, "Spolek byl p\u0159esunut do ko\u0161e.") {
                // editorOpen is cleared on the next line, so the editor stays open if this call
                // throws.
                archiveOrganizationAction(application, current.id)
                editorOpen.value = false
            }
        }) { request, logo ->
            launchSave(scope, saving, error, success, reload, "Spolek byl ulo\u017een.") {
                // Gets the editing state itself, not a snapshot of it.
                SaveOrganizationJob(application, context, request, logo, editing)
                editorOpen.value = false
            }
        }
        return
    }
    // Clears both messages before opening, so the editor does not show feedback left over from an
    // earlier save.
    val open = { organization: Any? ->
        editing.value = organization as SystemOrganizationDto?
        success.value = null
        error.value = null
        editorOpen.value = true
    }
    // Passing null opens an editor with empty fields and no Archivovat button.
    TextButton(onClick = { open(null) }) { Text("Nový spolek") }
    // "Členové" (the header's button) has no target among this screen's states: it does nothing.
    val content = SwitchLambda(first = list, second = {}, third = open, fourth = open, branch = 12)
    LazyColumn { content(this) }
}

@Composable
private fun OrganizationEditor(
    organization: SystemOrganizationDto?,
    list: SystemOrganizationListDto,
    saving: androidx.compose.runtime.MutableState<Boolean>,
    onClose: () -> Unit,
    onArchive: () -> Unit,
    onSave: (SystemOrganizationWriteRequest, Uri?) -> Unit,
) {
    // These states are remembered without a key. The editor leaves composition whenever it is
    // closed, so each opening starts from the organisation passed in.
    val name = remember { mutableStateOf(organization?.name.orEmpty()) }
    val slug = remember { mutableStateOf(organization?.slug.orEmpty()) }
    val legalName = remember { mutableStateOf(organization?.legalName.orEmpty()) }
    val idNumber = remember { mutableStateOf(organization?.registrationNumber.orEmpty()) }
    val seat = remember { mutableStateOf(organization?.registeredOffice.orEmpty()) }
    val email = remember { mutableStateOf(organization?.contactEmail.orEmpty()) }
    val phone = remember { mutableStateOf(organization?.contactPhone.orEmpty()) }
    val expanded = remember { mutableStateOf(false) }
    // Starts as null even for an existing organisation, so the request carries a null manager id
    // unless one is picked.
    val manager = remember { mutableStateOf<PlatformChoiceDto?>(null) }
    val logo = remember { mutableStateOf<Uri?>(null) }
    // A new organisation starts with AI on and sandbox off.
    val ai = remember { mutableStateOf(organization?.creativeStudioAiEnabled ?: true) }
    val sandbox = remember { mutableStateOf(organization?.isSandbox ?: false) }
    val features = remember { mutableStateOf(organization?.sandboxLockedFeatures.orEmpty().toSet()) }
    // GetContent returns null when the picker is cancelled, which clears any logo chosen earlier.
    val pickLogo = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { logo.value = it }
    val idle = remember { mutableStateOf(false) }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        OrganizationEditorContent(
            organization, list.sandboxFeatureChoices, name, slug, legalName, idNumber, seat, email, phone,
            list.managerChoices, expanded,
            { Text(manager.value?.label ?: "Správce spolku") },
            {
                for (choice in list.managerChoices) {
                    // Stores the choice and closes the dropdown in one click.
                    DropdownMenuItem(text = { Text(choice.label) }, onClick = { manager.value = choice; expanded.value = false })
                }
            },
            logo, { pickLogo.launch("image/*") }, { Text(if (logo.value == null) "Vybrat logo" else "Logo vybráno") },
            ai, sandbox, features,
        )
        Row {
            // Every text field is trimmed. Locked features are sent only while sandbox is on: with
            // sandbox off and two features ticked, the request carries an empty list.
            OrganizationEditorTopBarActions(idle, saving, idle, idle, onSave = {
                onSave(
                    SystemOrganizationWriteRequest(
                        name.value.trim(), slug.value.trim(), legalName.value.trim(), idNumber.value.trim(),
                        seat.value.trim(), email.value.trim(), phone.value.trim(), manager.value?.id, ai.value,
                        sandbox.value, if (sandbox.value) features.value.toList() else emptyList(),
                    ),
                    logo.value,
                )
            }) { Text("Uložit spolek") }
            // Shown only for an existing organisation, and disabled while a save is running.
            if (organization != null) TextButton(onClick = onArchive, enabled = !saving.value) { Text("Archivovat") }
            TextButton(onClick = onClose) { Text("Zpět na spolky") }
        }
        if (saving.value) CircularProgressIndicator()
    }
}
