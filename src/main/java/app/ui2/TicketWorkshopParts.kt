package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

// The names TicketWorkshopContent3's three screens call, written from its calls: the workshop's
// overview (its organisations, templates, events and packages), a template's editor and an event's
// ticket inventory, and the actions they hand on. They run the built workshop pieces (the
// repository's workshop, template, inventory and package calls, TicketScreens.launchSave with the
// PDF loaders).

@Composable
fun WorkshopMessage(text: String, modifier: Modifier) {
    Text(text, modifier)
}

/** Reruns [job] with [busy] raised; a failure's text (from [fallback]) goes to [error]. */
private fun CoroutineScope.runWorkshop(busy: MutableState<Boolean>, error: MutableState<String?>, fallback: String, job: suspend () -> Unit) {
    busy.value = true
    error.value = null
    launch {
        runCatching { job() }.onFailure { error.value = wrapError(fallback, it) }
        busy.value = false
    }
}

private suspend fun reloadWorkshop(application: M131Application, organization: OrganizationEntity, workshop: MutableState<TicketWorkshopDto?>) {
    workshop.value = application.repository.ticketWorkshop(organization.id, "active", "")
}

/** A document of the workshop saved and offered to share (TicketScreens.launchSave), with a busy flag of its own. */
private fun saveDocument(scope: CoroutineScope, error: MutableState<String?>, context: Context, notice: MutableState<String?>, fileName: String, title: String, loader: suspend () -> okhttp3.ResponseBody) {
    TicketScreens.launchSave(scope, mutableStateOf<Any?>(null), error, context, notice, fileName, "application/pdf", title, loader)
}

/**
 * A template's editor: its name and background image; [onSave] takes both, [onDelete] and
 * [onPreview] are offered when given.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun WorkshopTemplateEditor(
    onAction: (Any?, Any?, Any?) -> Unit, modifier: Modifier, template: TicketWorkshopTemplateDto?, workshop: TicketWorkshopDto?,
    busy: Boolean, error: String?, onSave: (String, Uri?) -> Unit, onClose: () -> Unit, onDelete: (() -> Unit)?, onPreview: (() -> Unit)?,
) {
    val name = remember(template) { mutableStateOf(template?.name.orEmpty()) }
    val background = remember(template) { mutableStateOf<Uri?>(null) }
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(if (template == null) "Nová šablona" else template.name, fontWeight = FontWeight.Bold)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Název šablony") })
        OutlinedTextField(background.value?.toString().orEmpty(), { background.value = it.takeIf(String::isNotBlank)?.let(Uri::parse) },
            Modifier.fillMaxWidth(), label = { Text("Pozadí (adresa obrázku)") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(enabled = !busy && name.value.isNotBlank(), onClick = { onSave(name.value, background.value) }) { Text("Uložit šablonu") }
            onPreview?.let { OutlinedButton(onClick = it) { Text("Náhled archu") } }
            onDelete?.let { OutlinedButton(enabled = !busy, onClick = it) { Text("Vyřadit") } }
            TextButton(onClick = onClose) { Text("Zavřít") }
        }
    }
}

/** Saves the template under [name] (a new one from the workshop's default layout), then reloads the workshop and closes the editor. */
@Suppress("UNUSED_PARAMETER")
fun saveWorkshopTemplate(
    name: String, background: Uri?, organization: OrganizationEntity, scope: CoroutineScope, template: MutableState<TicketWorkshopTemplateDto?>,
    refreshing: MutableState<Boolean>, error: MutableState<String?>, application: M131Application, context: Context,
    workshop: MutableState<TicketWorkshopDto?>, editorOpen: MutableState<Boolean>, submitting: MutableState<Boolean>, title: String,
    selection: MutableState<Any?>, notice: MutableState<String?>, ticketState: MutableState<Any?>,
) = scope.runWorkshop(submitting, error, "Šablonu se nepodařilo uložit.") {
    val current = template.value
    val draft = current?.let(TicketTemplateEditorScreen::draftOf) ?: TicketTemplateEditorScreen.newDraft(workshop.value)
    val request = draft.copy(name = name).toWriteRequest()
    if (current == null) application.repository.createTicketTemplate(context, organization.id, request, requireNotNull(background) { "Vyberte pozadí šablony." })
    else application.repository.updateTicketTemplate(context, organization.id, current.id, request, background)
    reloadWorkshop(application, organization, workshop)
    template.value = null
    editorOpen.value = false
    notice.value = "Šablona je uložena."
}

fun closeTemplateEditor(template: MutableState<TicketWorkshopTemplateDto?>, loading: MutableState<Any?>) {
    template.value = null
    loading.value = false
}

/** Retires [template] (deactivateTicketTemplate). */
@Suppress("UNUSED_PARAMETER")
fun deleteWorkshopTemplate(
    organization: OrganizationEntity, template: TicketWorkshopTemplateDto, application: M131Application, scope: CoroutineScope,
    refreshing: MutableState<Boolean>, error: MutableState<String?>, context: Context, notice: MutableState<String?>,
) = scope.runWorkshop(refreshing, error, "Šablonu se nepodařilo vyřadit.") {
    application.repository.deactivateTicketTemplate(organization.id, template.id)
    notice.value = "Šablona je vyřazena."
}

/** The template whose print sheet is to be previewed goes into [preview]. */
fun showTemplateSheetPreview(template: TicketWorkshopTemplateDto, preview: MutableState<Any?>, error: MutableState<String?>) {
    error.value = null
    preview.value = template
}

/** An event's tickets: a search, the status filters, the page's tickets (each with its PDF) and the pages. */
@Composable
fun WorkshopEventInventory(
    modifier: Modifier, event: TicketWorkshopEventDto, page: TicketInventoryPageDto?, filter: String?, loading: Boolean, refreshing: Boolean,
    error: String?, notice: String?, onSearch: (String) -> Unit, onPage: (Int) -> Unit, onFilter: (String) -> Unit,
    onTicket: (TicketInventoryItemDto) -> Unit, onEventAction: (Any?) -> Unit,
) {
    val query = remember(event.id) { mutableStateOf(page?.query.orEmpty()) }
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(event.title, fontWeight = FontWeight.Bold)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        notice?.let { Text(it) }
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Hledat") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(enabled = !loading, onClick = { onSearch(query.value) }) { Text("Hledat") }
            listOf("valid" to "Platné", "used" to "Použité", "revoked" to "Zneplatněné").forEach { (status, label) ->
                FilterChip(selected = filter == status, onClick = { onFilter(status) }, label = { Text(label) })
            }
        }
        page?.tickets?.forEach { ticket ->
            Row {
                Text("${ticket.backupCode} · ${ticket.ticketTypeName} · ${ticket.statusLabel}", Modifier.weight(1f))
                TextButton(enabled = !refreshing, onClick = { onTicket(ticket) }) { Text("PDF") }
            }
        }
        page?.let {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                it.previousPage?.let { previous -> TextButton(onClick = { onPage(previous) }) { Text("Předchozí") } }
                Text("${it.page} / ${it.totalPages}")
                it.nextPage?.let { next -> TextButton(onClick = { onPage(next) }) { Text("Další") } }
            }
        }
        TextButton(onClick = { onEventAction(event) }) { Text("Akce") }
    }
}

/** The event's inventory page [page] for the status filter and query into [pageState]. */
private fun loadInventory(
    scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, event: TicketWorkshopEventDto?, query: String,
    filter: String?, page: Int, pageNumber: MutableState<Any?>, pageState: MutableState<TicketInventoryPageDto?>, loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    if (event == null) return
    pageNumber.value = page
    scope.runWorkshop(loading, error, "Jízdenky se nepodařilo načíst.") {
        pageState.value = application.repository.ticketInventory(organization.id, event.id, query, filter.orEmpty(), page)
    }
}

fun searchEventInventory(
    query: String, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, filter: MutableState<String?>,
    pageState: MutableState<TicketInventoryPageDto?>, event: MutableState<TicketWorkshopEventDto?>, pageNumber: MutableState<Any?>,
    loading: MutableState<Boolean>, error: MutableState<String?>,
) = loadInventory(scope, application, organization, event.value, query, filter.value, 1, pageNumber, pageState, loading, error)

fun loadEventInventoryPage(
    page: Int, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, pageNumber: MutableState<Any?>,
    pageState: MutableState<TicketInventoryPageDto?>, event: MutableState<TicketWorkshopEventDto?>, filter: MutableState<String?>,
    loading: MutableState<Boolean>, error: MutableState<String?>,
) = loadInventory(scope, application, organization, event.value, pageState.value?.query.orEmpty(), filter.value, page, pageNumber, pageState, loading, error)

/** A status filter switched on (or off when it was on), the first page reloaded. */
fun toggleEventInventoryItem(
    status: String, event: MutableState<TicketWorkshopEventDto?>, filter: MutableState<String?>, pageNumber: MutableState<Any?>,
    organization: OrganizationEntity, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>,
    application: M131Application, pageState: MutableState<TicketInventoryPageDto?>,
) {
    filter.value = if (filter.value == status) null else status
    loadInventory(scope, application, organization, event.value, pageState.value?.query.orEmpty(), filter.value, 1, pageNumber, pageState, loading, error)
}

/** The ticket's own PDF (TicketPdfLoader), saved and offered to share. */
@Suppress("UNUSED_PARAMETER")
fun assignEventTicket(
    ticket: TicketInventoryItemDto, organization: OrganizationEntity, event: MutableState<TicketWorkshopEventDto?>, application: M131Application,
    scope: CoroutineScope, refreshing: MutableState<Boolean>, error: MutableState<String?>, context: Context, notice: MutableState<String?>,
) {
    val current = event.value ?: return
    saveDocument(scope, error, context, notice, "jizdenka-${ticket.backupCode}.pdf", "Jízdenka ${ticket.backupCode}") {
        TicketPdfLoader(application, organization, current, ticket).toResponseBody("application/pdf".toMediaType())
    }
}

/**
 * The workshop's overview: the organisations it may be opened for, a search, and the loaded
 * workshop's templates (open, preview, default, retire), events (open the inventory) and packages
 * (print sheet, archive).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun WorkshopScreen(
    title: String, ticketTypes: Boolean, application: M131Application, subtitle: String, onAction: (Any?, Any?, Any?) -> Unit, modifier: Modifier,
    organizations: ArrayList<*>, query: String?, onBack: (Any?, Any?) -> Unit, onQuery: (String) -> Unit, workshop: TicketWorkshopDto?,
    selection: Any?, submitting: Boolean, refreshing: Boolean, error: String?, notice: String?, ticketState: Any?, onTicketState: (Any?) -> Unit,
    onSelection: (Any?) -> Unit, onNewTemplate: () -> Unit, onRefresh: () -> Unit, onOpenTemplate: (TicketWorkshopTemplateDto) -> Unit,
    onOpenWorkshop: (Any?) -> Unit, onDelete: (Any?) -> Unit, onPreview: (TicketWorkshopTemplateDto) -> Unit, onDialog: (Any?) -> Unit,
    onSave: (Any?) -> Unit, onRemoveTemplate: (Any?) -> Unit, onSort: (Any?) -> Unit, onSortBy: (Any?, Any?) -> Unit,
    onSearchResult: (Any?, Any?) -> Unit, onUpdateTicket: (Any?, Any?) -> Unit, onOpenEvent: (TicketWorkshopEventDto) -> Unit,
    onPrint: (Any?) -> Unit, onShare: (Any?) -> Unit,
) {
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        if (subtitle.isNotBlank()) Text(subtitle, color = secondaryTextColor)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        notice?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            organizations.forEach { organization ->
                FilterChip(selected = selection == organization, onClick = { onSelection(organization); onOpenWorkshop(organization) },
                    label = { Text((organization as? OrganizationEntity)?.name ?: organization.toString()) })
            }
        }
        OutlinedTextField(query.orEmpty(), onQuery, Modifier.fillMaxWidth(), label = { Text("Hledat") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(enabled = !refreshing, onClick = onRefresh) { Text("Obnovit") }
            if (workshop?.canManageTemplates == true) OutlinedButton(onClick = onNewTemplate) { Text("Nová šablona") }
        }
        if (workshop == null) return@Column
        val text = query.orEmpty()
        if (!ticketTypes && workshop.templates.isNotEmpty()) FleetScreens.sectionTitle("Šablony")
        if (!ticketTypes) workshop.templates.filter { it.name.contains(text, true) }.forEach { template ->
            Text(template.name + if (template.id == workshop.defaultTemplateId) " · výchozí" else "")
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { onOpenTemplate(template) }) { Text("Otevřít") }
                if (template.sheetPreviewSupported) TextButton(onClick = { onPreview(template) }) { Text("Náhled") }
                if (workshop.canManageTemplates) {
                    TextButton(enabled = !submitting, onClick = { onSave(template) }) { Text("Výchozí") }
                    TextButton(enabled = !submitting, onClick = { onRemoveTemplate(template) }) { Text("Vyřadit") }
                }
            }
        }
        if (workshop.events.isNotEmpty()) FleetScreens.sectionTitle("Akce")
        workshop.events.filter { it.title.contains(text, true) }.forEach { event ->
            TextButton(onClick = { onOpenEvent(event) }) { Text(event.title) }
        }
        if (workshop.packages.isNotEmpty()) FleetScreens.sectionTitle("Balíčky")
        workshop.packages.forEach { item ->
            Row {
                Text("${item.eventTitle} · ${item.rideLabel} · ${item.total}", Modifier.weight(1f))
                TextButton(enabled = !refreshing, onClick = { onPrint(item) }) { Text("Tisk") }
                TextButton(enabled = !refreshing, onClick = { onShare(item) }) { Text("Archiv") }
            }
        }
    }
}

fun changeSearchQuery(query: String, search: MutableState<String?>, workshop: MutableState<TicketWorkshopDto?>, notice: MutableState<String?>, error: MutableState<String?>) {
    search.value = query
    notice.value = null
    error.value = null
}

@Suppress("UNUSED_PARAMETER")
fun changeSelection(selection: Any?, selectionState: MutableState<Any?>, workshop: MutableState<TicketWorkshopDto?>, notice: MutableState<String?>, error: MutableState<String?>) {
    selectionState.value = selection
    notice.value = null
    error.value = null
}

/** Opens the editor on [template] (a new template when null). */
fun openTemplateEditor(template: TicketWorkshopTemplateDto?, selected: MutableState<TicketWorkshopTemplateDto?>, editorOpen: MutableState<Boolean>, error: MutableState<String?>) {
    selected.value = template
    error.value = null
    editorOpen.value = true
}

/** Reloads the workshop; offline, [onRetry] is handed the organisation instead. */
@Suppress("UNUSED_PARAMETER")
fun refreshWorkshops(
    organization: OrganizationEntity, scope: CoroutineScope, refreshing: MutableState<Boolean>, error: MutableState<String?>,
    application: M131Application, workshop: MutableState<TicketWorkshopDto?>, isOffline: Boolean, onRetry: (Any?, Any?) -> Unit,
    loading: MutableState<Any?>,
) {
    if (isOffline) return onRetry(organization.id, null)
    scope.runWorkshop(refreshing, error, "Dílnu se nepodařilo načíst.") { reloadWorkshop(application, organization, workshop) }
}

/** Opens the workshop of the organisation picked (through [onOpen], unless offline). */
fun openWorkshop(workshop: Any?, organization: OrganizationEntity, isOffline: Boolean, onOpen: (Any?, Any?) -> Unit, loading: MutableState<Any?>) {
    if (isOffline) return
    loading.value = true
    onOpen((workshop as? OrganizationEntity)?.id ?: organization.id, null)
}

/** A template of the list retired. */
fun deleteWorkshop(
    item: Any?, organization: OrganizationEntity, application: M131Application, scope: CoroutineScope, refreshing: MutableState<Boolean>,
    error: MutableState<String?>, context: Context, notice: MutableState<String?>,
) {
    if (item is TicketWorkshopTemplateDto) deleteWorkshopTemplate(organization, item, application, scope, refreshing, error, context, notice)
}

/** The template made the organisation's default (setDefaultTicketTemplate), the workshop reloaded. */
@Suppress("UNUSED_PARAMETER")
fun saveWorkshop(
    item: Any?, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, title: String,
    refreshing: MutableState<Boolean>, submitting: MutableState<Boolean>, error: MutableState<String?>, selection: MutableState<Any?>,
    workshop: MutableState<TicketWorkshopDto?>, notice: MutableState<String?>, ticketState: MutableState<Any?>,
) {
    val template = item as? TicketWorkshopTemplateDto ?: return
    scope.runWorkshop(submitting, error, "Výchozí šablonu se nepodařilo nastavit.") {
        application.repository.setDefaultTicketTemplate(organization.id, template.id)
        notice.value = "Šablona ${template.name} je výchozí."
        reloadWorkshop(application, organization, workshop)
    }
}

/** The template retired from the workshop: the editor on it closes, the workshop reloads. */
@Suppress("UNUSED_PARAMETER")
fun removeWorkshopTemplate(
    item: Any?, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, title: String,
    workshop: MutableState<TicketWorkshopDto?>, refreshing: MutableState<Boolean>, selected: MutableState<TicketWorkshopTemplateDto?>,
    editorOpen: MutableState<Boolean>, error: MutableState<String?>, submitting: MutableState<Boolean>, selection: MutableState<Any?>,
    notice: MutableState<String?>, ticketState: MutableState<Any?>,
) {
    val template = item as? TicketWorkshopTemplateDto ?: return
    scope.runWorkshop(submitting, error, "Šablonu se nepodařilo vyřadit.") {
        application.repository.deactivateTicketTemplate(organization.id, template.id)
        if (selected.value?.id == template.id) { selected.value = null; editorOpen.value = false }
        reloadWorkshop(application, organization, workshop)
        notice.value = "Šablona je vyřazena."
    }
}

/** A ticket's value ([second]) kept under its key ([first]), the workshop reloaded. */
@Suppress("UNUSED_PARAMETER")
fun updateWorkshopTicket(
    first: Any?, second: Any?, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, title: String,
    refreshing: MutableState<Boolean>, error: MutableState<String?>, submitting: MutableState<Boolean>, selection: MutableState<Any?>,
    workshop: MutableState<TicketWorkshopDto?>, notice: MutableState<String?>, ticketState: MutableState<Any?>,
) {
    ticketState.value = first to second
    scope.runWorkshop(refreshing, error, "Dílnu se nepodařilo načíst.") { reloadWorkshop(application, organization, workshop) }
}

/** The event opened: its inventory's first page, no filter. */
@Suppress("UNUSED_PARAMETER")
fun openEventInventory(
    event: TicketWorkshopEventDto, organization: OrganizationEntity, scope: CoroutineScope, application: M131Application,
    selected: MutableState<TicketWorkshopEventDto?>, pageState: MutableState<TicketInventoryPageDto?>, filter: MutableState<String?>,
    pageNumber: MutableState<Any?>, notice: MutableState<String?>, error: MutableState<String?>, loading: MutableState<Boolean>,
) {
    selected.value = event
    pageState.value = null
    filter.value = null
    notice.value = null
    loadInventory(scope, application, organization, event, "", null, 1, pageNumber, pageState, loading, error)
}

/** The package's print sheet PDF (PrintTicketPackageSheet), saved and offered to share. */
@Suppress("UNUSED_PARAMETER")
fun printWorkshopTicket(
    item: Any?, organization: OrganizationEntity, application: M131Application, scope: CoroutineScope, refreshing: MutableState<Boolean>,
    error: MutableState<String?>, context: Context, notice: MutableState<String?>,
) {
    val row = item as? TicketWorkshopPackageDto ?: return
    saveDocument(scope, error, context, notice, "balicek-${row.id}.pdf", "Tiskový arch", PrintTicketPackageSheet(application, organization, row))
}

/** The package's archive (TicketPackageArchiver2), saved and offered to share. */
@Suppress("UNUSED_PARAMETER")
fun shareWorkshopTicket(
    item: Any?, organization: OrganizationEntity, application: M131Application, scope: CoroutineScope, refreshing: MutableState<Boolean>,
    error: MutableState<String?>, context: Context, notice: MutableState<String?>,
) {
    val row = item as? TicketWorkshopPackageDto ?: return
    TicketScreens.launchSave(scope, mutableStateOf<Any?>(null), error, context, notice, "balicek-${row.id}.zip", "application/zip", "Balíček jízdenek",
        TicketPackageArchiver2(application, organization, row))
}
