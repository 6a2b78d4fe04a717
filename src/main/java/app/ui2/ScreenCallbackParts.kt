package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorListDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.TicketProductCreateRequest
import cz.valrator.kontrola.data.VolunteerApplicationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names that ScreenCallbacks' handlers use and that stood nowhere, written from those handlers.

/** The moderators list's search: the query and 'Hledat', which loads the moderators and the candidates found. */
@Composable
fun ModeratorSearchHeader(
    query: MutableState<String>,
    scope: CoroutineScope,
    application: M131Application,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    moderators: MutableState<GalleryModeratorListDto>,
) {
    Text("Moderátoři galerie", style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(query.value, { query.value = it }, label = { Text("Hledat uživatele") })
    TextButton(
        onClick = {
            loading.value = true
            scope.launch { LoadGalleryModerators(query.value.trim(), application, null, error, moderators, loading)(this) }
        },
        enabled = !loading.value,
    ) { Text("Hledat") }
}

@Composable
fun NoticeText(notice: String) = Text(notice)

@Composable
fun ErrorText(error: String) = Text(error, color = MaterialTheme.colorScheme.error)

@Composable
fun ModeratorsLoading() = CircularProgressIndicator()

@Composable
fun ModeratorsHeader() = Text("Současní moderátoři")

@Composable
fun NoModeratorsText() = Text("Galerie zatím nemá žádné moderátory.")

@Composable
fun CandidatesHeader() = Text("Nalezení uživatelé")

@Composable
fun NoCandidatesText() = Text("Žádný další uživatel neodpovídá hledání.")

/** A moderator: name and e-mail; 'Odebrat' puts the moderator into the pending action (not while busy). */
@Composable
fun ModeratorRow(moderator: GalleryModeratorUserDto, busy: MutableState<*>, action: MutableState<*>) =
    UserActionRow(moderator, "Odebrat", busy, action)

/** A found user: name and e-mail; 'Pověřit' puts the user into the pending action (not while busy). */
@Composable
fun CandidateRow(candidate: GalleryModeratorUserDto, busy: MutableState<*>, action: MutableState<*>) =
    UserActionRow(candidate, "Pověřit", busy, action)

@Composable
@Suppress("UNCHECKED_CAST")
private fun UserActionRow(user: GalleryModeratorUserDto, label: String, busy: MutableState<*>, action: MutableState<*>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${user.displayName} · ${user.email}")
        TextButton(onClick = { (action as MutableState<Any?>).value = user }, enabled = busy.value == null || busy.value == false) {
            Text(label)
        }
    }
}

/** Starts the conversation; the new one goes into [conversation], a failure's text into [error]. */
@Suppress("UNCHECKED_CAST")
suspend fun sendInternalMessage(
    application: M131Application,
    request: InternalConversationCreateRequest,
    error: MutableState<String?>,
    submitting: MutableState<Boolean>,
    scope: CoroutineScope,
    moderators: MutableState<GalleryModeratorListDto>,
    sending: MutableState<Boolean>,
    selected: MutableState<String?>,
    conversation: MutableState<*>,
    busy: MutableState<String?>,
) {
    error.value = null
    runCatching { application.repository.createInternalConversation(request) }
        .onSuccess { (conversation as MutableState<Any?>).value = it }
        .onFailure { error.value = it.message ?: "Konverzaci se nepodařilo založit." }
    submitting.value = false
}

/** Runs [action] in [scope]: its success puts [success] into [notice], a failure's text into [error]. */
fun runBusyAction(
    action: suspend () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    success: String,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    selectedTab: MutableState<*>,
    moderators: MutableState<GalleryModeratorListDto>,
    sending: MutableState<Boolean>,
    conversation: MutableState<*>,
) {
    error.value = null
    scope.launch {
        runCatching { action() }
            .onSuccess { notice.value = success }
            .onFailure { error.value = it.message ?: "Akce se nezdařila." }
    }
}

/** Creates the ticket product in the organisation that [organization] holds the id of. */
@Suppress("FunctionName")
fun CreateTicketProduct(
    application: M131Application,
    request: TicketProductCreateRequest,
    organization: MutableState<*>,
): suspend () -> Unit = { application.repository.createTicketProduct(organization.value.toString(), request) }

/** Accepts the volunteer's offered place; a failure's text goes into [error], and busy ends. */
suspend fun acceptVolunteerOffer(
    application: M131Application,
    item: VolunteerApplicationDto,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    selectedTab: MutableState<LoadingKind>,
    moderators: MutableState<GalleryModeratorListDto>,
    sending: MutableState<Boolean>,
    conversation: MutableState<*>,
    busy: MutableState<Boolean>,
) {
    runCatching { application.repository.acceptVolunteerOffer(item.id) }
        .onSuccess { notice.value = "Nabídka byla přijata." }
        .onFailure { error.value = it.message ?: "Nabídku se nepodařilo přijmout." }
    busy.value = false
}

// The names that ScreenActionHandler's kinds use and that stood nowhere, written from those kinds.

/** Where a contact request to an organisation starts from. */
enum class ContactRequestSource { GALLERY }

/** The organisation a contact request goes to and the section that opens for it. */
class ContactRequestTarget(val organizationId: String, val section: String)

/**
 * A contact request from [source] to [organizationId]: a signed-in public customer writes it on the
 * public side, anyone else signs in first. Guess: the section names.
 */
fun PrintExportActions.buildContactRequestTarget(
    source: ContactRequestSource,
    organizationId: String,
    signedIn: Boolean,
    publicCustomer: Boolean,
    detail: String?,
): ContactRequestTarget = ContactRequestTarget(organizationId, if (signedIn && publicCustomer) "public" else "login")

/** A site block type of the organisation web's editor: its label and category; 'Přidat' adds it (with the block and its label). */
fun AdPreviewKt.renderBlockType(
    block: SiteEditorBlock,
    type: cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto,
    label: String,
    fields: List<*>,
    onClose: () -> Unit,
    onAdd: (Any?, Any?, Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = s0.callComposable(composer) {
    Text("${type.label} · ${type.category} · $label (${fields.size})")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onAdd(block, type, label) }) { Text("Přidat") }
        TextButton(onClick = onClose) { Text("Zavřít") }
    }
}

/** The rail atlas and the GRAPP settings as the platform shows them; its buttons run the callbacks handed in. */
fun AdPreviewKt.showRailAtlasContent(
    application: M131Application,
    atlas: cz.valrator.kontrola.data.RailAtlasDto,
    grapp: cz.valrator.kontrola.data.GrappSettingsDto,
    onLayer: (Any?) -> Unit,
    onReload: () -> Unit,
    onGrapp: (Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = s0.callComposable(composer) {
    Text("Atlas tratí: ${atlas.datasetId}")
    atlas.layers.forEach { layer -> TextButton(onClick = { onLayer(layer) }) { Text(layer.toString()) } }
    Text("GRAPP: ${grapp.activeSource}" + if (grapp.runtimeEnabled) " · zapnuto" else " · vypnuto")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onGrapp(grapp) }) { Text("Nastavení GRAPP") }
        TextButton(onClick = onReload) { Text("Obnovit") }
    }
}

/** A SEO target: its label, path and organisation; open, reload and publish run the callbacks handed in. */
fun BusyFlagController.showSeoTarget(
    target: cz.valrator.kontrola.data.SeoTargetDto,
    history: List<*>,
    onClose: () -> Unit,
    onOpen: (Any?) -> Unit,
    onReload: () -> Unit,
    onPublish: (Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = s0.callComposable(composer) {
    Text("${target.label} · ${target.hostname}${target.path}")
    Text("${target.scopeLabel} · ${target.organizationName} · revize ${target.publishedRevision ?: "–"} (${history.size})")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onOpen(target) }) { Text("Otevřít") }
        TextButton(onClick = { onPublish(target) }) { Text("Publikovat") }
        TextButton(onClick = onReload) { Text("Obnovit") }
        TextButton(onClick = onClose) { Text("Zavřít") }
    }
}

/** The public catalog's filter panel with the composer the caller hands in. */
object PublicFilterPanel {
    @JvmStatic
    fun FilterSection(
        draft: PublicCatalogFilterDraft,
        onChange: (Any?) -> Unit,
        suggestions: ArrayList<*>,
        query: String,
        onApply: () -> Unit,
        onReset: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = s0.callComposable(composer) {
        OutlinedTextField(draft.text, { onChange(draft.copy(text = it)) }, label = { Text("Hledat") })
        OutlinedTextField(draft.organization.ifBlank { query }, { onChange(draft.copy(organization = it)) }, label = { Text("Dopravce") })
        suggestions.forEach { s -> TextButton(onClick = { onChange(draft.copy(organization = s.toString())) }) { Text(s.toString()) } }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onApply) { Text("Použít") }
            TextButton(onClick = onReset) { Text("Zrušit filtry") }
        }
    }
}
