/*
 * Builds the Compose admin screen for OPL entries: a filtered, paged list with metrics, an entry
 * page with comments, an edit dialog and a delete confirmation. showScreen owns all state in
 * remembered holders and passes values and callbacks down to showListOptions, showDetailContent
 * and showDetailFields, which only render and report user actions. Two LaunchedEffects load data
 * through application.oplAdminRepository. The list reloads when a filter, the applied search, the
 * page or reloadTick changes, and the entry reloads when selectedEntryId or detailReloadTick
 * changes. Saves, comments and deletes run in the screen's coroutine scope, hold the saving or
 * commentSending flag while running, and bump reloadTick so the list is fetched again.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminChoiceDto
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.OplAdminListDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OplAdminMetricsDto
import cz.valrator.kontrola.data.OplAdminOptionsDto
import cz.valrator.kontrola.data.OplAdminUserDto
import kotlinx.coroutines.launch

/**
 * Each value is a packed 32-bit ARGB number handed to Color(Long). statusColor and priorityColor
 * choose among them, and lowColor serves both the low priority and the cancelled and rejected
 * statuses.
 */
val defaultColor: Color = Color(4292651074L)
val doneColor: Color = Color(4287619248L)
val inProgressColor: Color = Color(4287613183L)
val testingColor: Color = Color(4291082239L)
val criticalColor: Color = Color(4294937216L)
val lowColor: Color = Color(4290299605L)
/**
 * The values become showScreen's scope filter; the labels are display text only. "open" equals
 * scopeFilter's initial value, so that chip is selected on first display.
 */
val statusFilterOptions: List<SelectOption> = listOf(
    SelectOption("open", "Otevřené"),
    SelectOption("all", "Všechny"),
    SelectOption("closed", "Uzavřené")
)

/**
 * Dropdown button for picking an assignee by id. The button shows the name of the matching user; a
 * null id, or an id absent from list, shows "Nepřiřazeno". The first menu item reports null to
 * clear the assignment, each other item reports its user's id, and every pick closes the menu.
 */
@Composable
fun showAssignee(selectedId: Long?, list: List<OplAdminUserDto>, onSelect: (Long?) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // With duplicate ids, firstOrNull takes the first matching user.
    val dto = list.firstOrNull { it.id == selectedId }
    val name = dto?.name ?: "Nepřiřazeno"
    Box {
        OutlinedButton(
            onClick = { expanded.value = true },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
        ) {
            Text(name)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            DropdownMenuItem(
                text = { Text("Nepřiřazeno") },
                onClick = {
                    onSelect(null)
                    expanded.value = false
                }
            )
            // A user with a null name still gets an item with empty text, and it still reports
            // that user's id.
            list.forEach { user ->
                DropdownMenuItem(
                    text = { Text(user.name ?: "") },
                    onClick = {
                        onSelect(user.id)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Dropdown button for one string choice, showing title above the current label. The label comes
 * from the first choice whose value equals selectedValue, else placeholder; for example
 * selectedValue "" with no choice valued "" shows the placeholder. Callers decide what the
 * placeholder's "" means: the edit dialog ignores it, while the list filters store it.
 */
@Composable
fun showChoiceField(
    title: String,
    selectedValue: String,
    list: List<OplAdminChoiceDto>,
    placeholder: String,
    modifier: Modifier = Modifier,
    onValueSelect: (String) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val dto = list.firstOrNull { it.value == selectedValue }
    val label = dto?.label ?: placeholder
    Box(modifier) {
        OutlinedButton(
            onClick = { expanded.value = true },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
        ) {
            Column(Modifier.fillMaxWidth()) {
                Text(title, style = MaterialTheme.typography.labelSmall)
                Text(label)
            }
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The placeholder entry clears the selection
            DropdownMenuItem(
                text = { Text(placeholder) },
                onClick = {
                    onValueSelect("")
                    expanded.value = false
                }
            )
            // A choice with a null label gets an item with empty text but still reports its value.
            list.forEach { choice ->
                DropdownMenuItem(
                    text = { Text(choice.label ?: "") },
                    onClick = {
                        onValueSelect(choice.value)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * An entry's page, its parameters as the ComposeActionDispatcher 0 passes them: the entry, whether it is
 * busy (saved or a comment sent), the comment's text, whether the comment is internal, their setters, the edit and the
 * send.
 */
@Composable
fun showDetailContent(
    entry: OplAdminDetailDto,
    busy: Boolean,
    text: String,
    internal: Boolean,
    onTextChange: (String) -> Unit,
    onInternalChange: (Boolean) -> Unit,
    onEdit: () -> Unit,
    onSend: () -> Unit
) {
    // The DTO wraps the entry; only the inner entry goes to AdminEntryListContent here, while
    // options and assignees are used by the edit dialog.
    val entryDto = entry.entry
    // The entry as the AdminEntryListContent draws it: its head (title, labels, "Upravit zpracování"), the
    // submitter, the request, a rejection, the internal notes, the comments, the comment form and the status history.
    val content = AdminEntryListContent(
        entryDto, busy, onEdit, text, { onTextChange(it as String) }, onSend, internal, { onInternalChange(it as Boolean) }
    )
    // AdminEntryListContent returns a builder that is called with this LazyColumn's list scope, so
    // every row it adds scrolls in this column with its padding and spacing.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 14.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        content(this)
    }
}

/**
 * Edit dialog for an open entry. It keeps local copies of status, priority, assignee, rejection
 * reason and internal notes, plus a new comment, and on save hands them to onSave as a map plus
 * the comment text, together with one callback that clears the comment and one that shows an
 * error. compareIfPresent disables both buttons, and showScreen passes its saving flag for it.
 * Dismissing calls renameWindow, which showScreen ignores while saving.
 */
@Composable
fun showDetailFields(
    entry: OplAdminDetailDto,
    compareIfPresent: Boolean,
    renameWindow: () -> Unit,
    onSave: (Map<String, Any?>, String, () -> Unit, (String) -> Unit) -> Unit
) {
    val entryDto = entry.entry
    // Edited values are reset whenever another entry is opened
    val status = remember(entryDto.id) { mutableStateOf(entryDto.status) }
    val priority = remember(entryDto.id) { mutableStateOf(entryDto.priority) }
    val assignedToId = remember(entryDto.id) { mutableStateOf(entryDto.assignedTo?.id) }
    val rejectionReason = remember(entryDto.id) { mutableStateOf(entryDto.rejectionReason) }
    val internalNotes = remember(entryDto.id) { mutableStateOf(entryDto.internalNotes) }
    // The comment always starts empty, unlike the other fields, which start from the entry's
    // current values.
    val comment = remember(entryDto.id) { mutableStateOf("") }
    // Error line inside the dialog; cleared at each save attempt and filled through onSave's error
    // callback.
    val error = remember(entryDto.id) { mutableStateOf<String?>(null) }
    Dialog(onDismissRequest = renameWindow) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                val options = entry.options
                // The placeholder is the entry's raw status, and picking it sends "", which is
                // ignored. The status therefore keeps its last pick instead of reverting: entry
                // "new", pick "done", then pick the placeholder, and status stays "done". A status
                // matching no option shows the raw entryDto.status text.
                showChoiceField("Stav", status.value, options.statuses, entryDto.status) {
                    if (it.isNotEmpty()) status.value = it
                }
                // Same rule as status: the placeholder's "" leaves the last picked priority in
                // place.
                showChoiceField("Priorita", priority.value, options.priorities, entryDto.priority) {
                    if (it.isNotEmpty()) priority.value = it
                }
                // Choosing "Nepřiřazeno" stores null, which is sent as a null assigned_to_id.
                showAssignee(assignedToId.value, entry.assignees) { assignedToId.value = it }
                // The reason field is shown only while status is "rejected", but its value stays
                // in the payload after switching to another status.
                if (status.value == "rejected") {
                    OutlinedTextField(
                        value = rejectionReason.value.orEmpty(),
                        onValueChange = { rejectionReason.value = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // A null note is shown as empty text; any edit stores a non-null string.
                OutlinedTextField(
                    value = internalNotes.value.orEmpty(),
                    onValueChange = { internalNotes.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
                // The comment travels beside the map, not in it, and is cleared only through the
                // success callback.
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    TextButton(onClick = renameWindow, enabled = !compareIfPresent) {
                        Text("Zrušit")
                    }
                    // The map keys and value types here must match the casts in showScreen's save
                    // handler: status and priority as String, assigned_to_id as Long?, the reason
                    // and notes as String?.
                    Button(
                        onClick = {
                            error.value = null
                            onSave(
                                mapOf(
                                    "status" to status.value,
                                    "priority" to priority.value,
                                    "assigned_to_id" to assignedToId.value,
                                    "rejection_reason" to rejectionReason.value,
                                    "internal_notes" to internalNotes.value
                                ),
                                comment.value,
                                { comment.value = "" },
                                { error.value = it }
                            )
                        },
                        enabled = !compareIfPresent
                    ) {
                        Text("Uložit")
                    }
                }
            }
        }
    }
}

/**
 * One clickable result card; a tap anywhere on it calls item. Status and priority are shown as
 * their raw strings, coloured by statusColor and priorityColor.
 */
@Composable
fun showListItem(entries: OplAdminListItemDto, item: () -> Unit) {
    Card(
        onClick = item,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(entries.title, style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Strings that statusColor does not know get defaultColor.
                Text(entries.status, color = statusColor(entries.status))
                Text(entries.priority, color = priorityColor(entries.priority))
            }
        }
    }
}

/**
 * As showScreen calls it, searchQuery carries the scope filter, projectId the status filter,
 * searchText the priority filter and projectLabel the typed search text. The callbacks, in order,
 * set the scope, status, priority and typed text, apply the search, open an entry by id, and move
 * one page back or forward. This composable keeps no state of its own.
 */
@Composable
fun showListOptions(
    list: OplAdminListDto?,
    loading: Boolean,
    searchQuery: String,
    projectId: String,
    searchText: String,
    projectLabel: String,
    showCreateDialog: (String) -> Unit,
    showEditDialog: (String) -> Unit,
    showDeleteDialog: (String) -> Unit,
    showMigrateDialog: (String) -> Unit,
    viewDetail: () -> Unit,
    showMoveDialog: (String) -> Unit,
    createEntry: () -> Unit,
    refresh: () -> Unit
) {
    // A default-constructed OplAdminOptionsDto is used while no list has loaded, so the status and
    // priority menus can still render.
    val options: OplAdminOptionsDto = list?.options ?: OplAdminOptionsDto()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 14.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The metrics tiles appear only when the loaded list carries metrics.
        list?.metrics?.let { metrics ->
            item { showMetrics(metrics) }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected when its value equals the current scope. A tap reports the
                // value, and showScreen stores it and resets the page to 1.
                statusFilterOptions.forEach { option ->
                    FilterChip(
                        selected = searchQuery == option.value,
                        onClick = { showCreateDialog(option.value) },
                        label = { Text(option.label) }
                    )
                }
            }
        }
        item {
            // The "Všechny" placeholder sends "", which equals the status filter's initial value.
            showChoiceField("Stav", projectId, options.statuses, "Všechny", onValueSelect = showEditDialog)
        }
        item {
            showChoiceField("Priorita", searchText, options.priorities, "Všechny", onValueSelect = showDeleteDialog)
        }
        item {
            // Typing only updates the text; nothing loads until "Hledat" is pressed.
            OutlinedTextField(
                value = projectLabel,
                onValueChange = showMigrateDialog,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
        }
        item {
            // showScreen copies the trimmed typed text into the applied query and resets the page
            // to 1; "  pump " becomes "pump". If that equals the current query and page is already
            // 1, no effect key changes and no reload happens.
            Button(onClick = viewDetail, modifier = Modifier.fillMaxWidth()) {
                Text("Hledat")
            }
        }
        // The spinner sits above the results, and results from the previous load stay listed below
        // it.
        if (loading) {
            item { CircularProgressIndicator() }
        }
        // Each result reports its id; showScreen stores it as the selected entry, which starts the
        // detail effect and switches the screen to the entry page.
        items(list?.results.orEmpty()) { listItem ->
            showListItem(listItem) { showMoveDialog(listItem.id) }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Back decrements only while page > 1; forward increments. Each change restarts
                // the list effect with the new page.
                TextButton(onClick = createEntry) { Text("Předchozí") }
                TextButton(onClick = refresh) { Text("Další") }
            }
        }
    }
}

/**
 * One metric tile: label over the number in bold, at least 92 dp tall.
 */
@Composable
fun showMetric(label: String, value: Int, modifier: Modifier) {
    Surface(
        modifier = modifier.heightIn(min = 92.dp),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value.toString(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }
    }
}

/**
 * Two rows of two tiles; weight(1f) splits each row's width equally between its tiles.
 */
@Composable
fun showMetrics(metrics: OplAdminMetricsDto) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            showMetric("Celkem", metrics.total, Modifier.weight(1f))
            showMetric("Otevřené", metrics.open, Modifier.weight(1f))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            showMetric("Nové", metrics.new, Modifier.weight(1f))
            showMetric("Kritické", metrics.critical, Modifier.weight(1f))
        }
    }
}

/**
 * Root of the OPL admin screen; it holds all state and decides between the list, the entry page
 * and a spinner. The list effect also runs while an entry is open, because it lives here and not
 * inside the list view. onBack is called only when no entry is selected.
 */
@Composable
fun showScreen(application: M131Application, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The scope starts as "open"; status and priority start as "", the value the choice
    // placeholders send.
    val scopeFilter = remember { mutableStateOf("open") }
    val statusFilter = remember { mutableStateOf("") }
    val priorityFilter = remember { mutableStateOf("") }
    // searchText follows typing, while searchQuery is the applied search; only searchQuery is an
    // effect key.
    val searchText = remember { mutableStateOf("") }
    val searchQuery = remember { mutableStateOf("") }
    val page = remember { mutableIntStateOf(1) }
    val list = remember { mutableStateOf<OplAdminListDto?>(null) }
    val selectedEntryId = remember { mutableStateOf<String?>(null) }
    val detail = remember { mutableStateOf<OplAdminDetailDto?>(null) }
    // Both effects share this flag. It starts true so a spinner or disabled refresh is shown
    // before the first list arrives.
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val infoMessage = remember { mutableStateOf<String?>(null) }
    // The ticks are only counters: raising one restarts its effect, forcing a reload with
    // unchanged filters or id.
    val reloadTick = remember { mutableIntStateOf(0) }
    val detailReloadTick = remember { mutableIntStateOf(0) }
    val detailVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    // Draft comment for the entry page, separate from the edit dialog's own comment field.
    val commentText = remember { mutableStateOf("") }
    val commentSending = remember { mutableStateOf(false) }
    val commentInternal = remember { mutableStateOf(false) }

    // Compose cancels and restarts this effect whenever any key changes, so a newer filter or page
    // replaces an in-flight request instead of racing it.
    LaunchedEffect(
        scopeFilter.value,
        statusFilter.value,
        priorityFilter.value,
        searchQuery.value,
        page.intValue,
        reloadTick.intValue
    ) {
        loading.value = true
        errorMessage.value = null
        // On failure the list keeps its previous value, and the error text shows above the
        // content.
        try {
            list.value = application.oplAdminRepository.oplAdminEntries(
                scopeFilter.value,
                statusFilter.value,
                priorityFilter.value,
                searchQuery.value,
                page.intValue
            )
        } catch (e: Exception) {
            errorMessage.value = describeError("Seznam se nepodařilo načíst", e)
        } finally {
            loading.value = false
        }
    }

    // A null id returns early without touching detail, so leaving an entry relies on resetFilters
    // or the delete handler to clear it.
    LaunchedEffect(selectedEntryId.value, detailReloadTick.intValue) {
        val id = selectedEntryId.value ?: return@LaunchedEffect
        loading.value = true
        errorMessage.value = null
        try {
            detail.value = application.oplAdminRepository.oplAdminEntry(id)
        } catch (e: Exception) {
            errorMessage.value = describeError("Záznam se nepodařilo načíst", e)
        } finally {
            loading.value = false
        }
    }

    // While saving, this handler is disabled and back presses are not handled here. Otherwise it
    // closes, in order: the delete confirmation, then the edit dialog, then the open entry, and
    // only then leaves the screen.
    BackHandler(enabled = !readFlag(saving)) {
        when {
            confirmVisible.value -> confirmVisible.value = false
            detailVisible.value -> detailVisible.value = false
            // Leaving an entry clears its state and raises reloadTick, so the list is fetched
            // again.
            selectedEntryId.value != null -> resetFilters(
                selectedEntryId, detail, detailVisible, confirmVisible,
                commentText, commentSending, errorMessage, reloadTick
            )
            else -> onBack()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                // The open entry's title, else "Správa OPL" (the ScreenContentLambda6 kind 13).
                title = { ScreenContentLambda6(13, detail as MutableState<Any?>).invoke(currentComposer, 0) },
                navigationIcon = {
                    TextButton(onClick = {
                        if (selectedEntryId.value != null) {
                            // The "Zpět" button leaves the entry the same way the back handler
                            // does.
                            resetFilters(
                                selectedEntryId, detail, detailVisible, confirmVisible,
                                commentText, commentSending, errorMessage, reloadTick
                            )
                        } else {
                            onBack()
                        }
                    }) {
                        Text("Zpět")
                    }
                },
                actions = {
                    if (selectedEntryId.value != null && detail.value != null) {
                        // "Smazat" is offered only once the entry's detail has loaded, because the
                        // confirmation needs its id.
                        TextButton(
                            enabled = !saving.value,
                            onClick = { confirmVisible.value = true }
                        ) {
                            Text("Smazat")
                        }
                    }
                    TextButton(
                        enabled = !loading.value && !saving.value,
                        onClick = {
                            if (selectedEntryId.value != null) {
                                // With an entry open, refresh reloads only the entry; otherwise it
                                // reloads the list. It is disabled while either effect loads or a
                                // save runs.
                                updateCounter(detailReloadTick, detailReloadTick.intValue + 1)
                            } else {
                                setCounter(reloadTick, reloadTick.intValue + 1)
                            }
                        }
                    ) {
                        Text("Obnovit")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 14.dp)
        ) {
            // One shared error line, filled by every load, save, comment and delete failure.
            errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            infoMessage.value?.let { Text(it) }
            // Read once into a local so the null check below smart-casts it for the entry page.
            val currentDetail = detail.value
            // List when nothing is selected, entry page once detail has loaded, a spinner while
            // the entry loads; after a failed load only the error text remains.
            if (selectedEntryId.value == null) {
                showListOptions(
                    list.value,
                    loading.value,
                    scopeFilter.value,
                    statusFilter.value,
                    priorityFilter.value,
                    searchText.value,
                    {
                        // Each filter change resets page to 1, so the new result set is read from
                        // its first page.
                        scopeFilter.value = it
                        page.intValue = 1
                    },
                    {
                        statusFilter.value = it
                        page.intValue = 1
                    },
                    {
                        priorityFilter.value = it
                        page.intValue = 1
                    },
                    { searchText.value = it },
                    {
                        searchQuery.value = searchText.value.trim()
                        page.intValue = 1
                    },
                    {
                        // Opening an entry also clears the info line.
                        selectedEntryId.value = it
                        infoMessage.value = null
                    },
                    { if (page.intValue > 1) page.intValue = page.intValue - 1 },
                    { page.intValue = page.intValue + 1 }
                )
            } else if (currentDetail != null) {
                // The page counts as busy while either a save or a comment send runs.
                showDetailContent(
                    currentDetail,
                    saving.value || commentSending.value,
                    commentText.value,
                    commentInternal.value,
                    { commentText.value = it },
                    { commentInternal.value = it },
                    { detailVisible.value = true },
                    {
                        // The id is captured when sending, so the response can be checked against
                        // the entry shown when it arrives.
                        val id = selectedEntryId.value
                        if (id != null) {
                            scope.launch {
                                setFlag(commentSending, true)
                                try {
                                    // Sends the trimmed text and the internal flag; the call
                                    // returns the updated entry.
                                    val updated = application.oplAdminRepository.addOplAdminComment(id, commentText.value.trim(), commentInternal.value)
                                    // If the user left or opened another entry meanwhile, the
                                    // response is dropped so it cannot replace the other entry's
                                    // detail; the finally block still runs.
                                    if (selectedEntryId.value != id) return@launch
                                    detail.value = updated
                                    commentText.value = ""
                                    commentInternal.value = false
                                    // After a successful comment the draft and the internal flag
                                    // reset, and the list is queued to reload.
                                    setCounter(reloadTick, reloadTick.intValue + 1)
                                } catch (e: Exception) {
                                    errorMessage.value = describeError("Komentář se nepodařilo odeslat", e)
                                } finally {
                                    setFlag(commentSending, false)
                                }
                            }
                        }
                    }
                )
            } else if (loading.value) {
                CircularProgressIndicator()
            }
        }
    }

    // The edit dialog needs loaded detail; dismissing it is ignored while a save runs.
    if (detailVisible.value && detail.value != null) {
        showDetailFields(
            detail.value!!,
            saving.value,
            { if (!saving.value) detailVisible.value = false },
            { payload, comment, onSuccess, onError ->
                val current = detail.value
                // The entry is captured when save is pressed, and its id is the one updated.
                if (current != null) {
                    scope.launch {
                        saving.value = true
                        try {
                            // The casts depend on the map built in showDetailFields; a null reason
                            // or note is sent as "". The returned entry replaces the shown detail.
                            detail.value = application.oplAdminRepository.updateOplAdminEntry(current.entry.id, payload["status"] as String, payload["priority"] as String,
                                payload["assigned_to_id"] as Long?, payload["rejection_reason"] as String? ?: "", payload["internal_notes"] as String? ?: "", comment)
                            // On success the dialog's comment is cleared, the dialog closes and
                            // the list is queued to reload, in that order.
                            onSuccess()
                            detailVisible.value = false
                            setCounter(reloadTick, reloadTick.intValue + 1)
                        } catch (e: Exception) {
                            // The error goes both to the screen and to the dialog's own line; the
                            // dialog stays open with its edits.
                            val text = describeError("Uložení se nezdařilo", e)
                            errorMessage.value = text
                            onError(text)
                        } finally {
                            saving.value = false
                        }
                    }
                }
            }
        )
    }
    // Delete confirmation showing the entry's id; while saving it cannot be dismissed and both
    // buttons are disabled.
    if (confirmVisible.value && detail.value != null) {
        AlertDialog(
            onDismissRequest = { if (!saving.value) confirmVisible.value = false },
            confirmButton = {
                TextButton(
                    enabled = !saving.value,
                    onClick = {
                        val current = detail.value
                        if (current != null) {
                            scope.launch {
                                saving.value = true
                                try {
                                    // On success the confirmation closes, the selection and detail
                                    // clear so the list shows, and the list reloads. On failure
                                    // the dialog stays open with the error shown on the screen
                                    // behind it.
                                    application.oplAdminRepository.deleteOplAdminEntry(current.entry.id)
                                    confirmVisible.value = false
                                    selectedEntryId.value = null
                                    detail.value = null
                                    setCounter(reloadTick, reloadTick.intValue + 1)
                                } catch (e: Exception) {
                                    errorMessage.value = describeError("Smazání se nezdařilo", e)
                                } finally {
                                    saving.value = false
                                }
                            }
                        }
                    }
                ) {
                    Text("Smazat")
                }
            },
            dismissButton = {
                TextButton(
                    enabled = !saving.value,
                    onClick = { confirmVisible.value = false }
                ) {
                    Text("Zrušit")
                }
            },
            title = { Text("Smazat záznam?") },
            text = { Text(detail.value?.entry?.id ?: "") }
        )
    }
}

/**
 * Plain read of the flag, used for the back handler's enabled state.
 */
fun readFlag(mutableBoolean: MutableState<Boolean>): Boolean {
    return mutableBoolean.value
}

/**
 * Plain assignment; callers pass the current value plus one to force a reload.
 */
fun setCounter(reloadTick: MutableIntState, i: Int) {
    reloadTick.intValue = i
}

// setFlag: the same function of this package is in TicketWorkshopScreen.kt

// Leaves the opened entry and reloads the list
fun resetFilters(
    selectedEntryId: MutableState<String?>,
    detail: MutableState<OplAdminDetailDto?>,
    detailVisible: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>,
    commentText: MutableState<String>,
    commentSending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    reloadTick: MutableIntState,
) {
    // A null selection makes showScreen render the list and the detail effect return early; a null
    // detail removes the delete action.
    selectedEntryId.value = null
    detail.value = null
    detailVisible.value = false
    setFlag(confirmVisible, false)
    commentText.value = ""
    // A send still in flight keeps running; its finally block sets this flag again later.
    commentSending.value = false
    errorMessage.value = null
    // Raising the tick fetches the list again, so it reflects changes made while the entry was
    // open.
    setCounter(reloadTick, reloadTick.intValue + 1)
}

/**
 * Layout helper: a semi-bold label above the given content, 7 dp apart.
 */
@Composable
fun showLabel(label: String, trailing: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        trailing()
    }
}

/**
 * Same assignment as setCounter; the refresh action uses it for the detail tick.
 */
fun updateCounter(version: MutableIntState, page: Int) {
    version.intValue = page
}

// Only exceptions carry a detailed message; other throwables fall back to the prefix
fun describeError(prefix: String, throwable: Throwable): String {
    return if (throwable is Exception) {
        // Returns the result of BookingScreenUtils.errorMessage for the exception and prefix,
        // passing null as the third argument.
        BookingScreenUtils.errorMessage(throwable, prefix, null)
    } else {
        prefix
    }
}

/**
 * Maps a raw priority string to its colour. "high" uses an inline value equal to the one
 * statusColor uses for "on_hold"; any other string, for example "medium", gets defaultColor.
 */
fun priorityColor(priority: String): Color {
    when (priority) {
        "low" -> return lowColor
        "high" -> return Color(4294951788L)
        "critical" -> return criticalColor
        else -> return defaultColor
    }
}

/**
 * Maps a raw status string to its colour; cancelled and rejected share lowColor, and statuses not
 * listed, for example "new", get defaultColor.
 */
fun statusColor(status: String): Color {
    when (status) {
        "in_progress" -> return inProgressColor
        "testing" -> return testingColor
        "on_hold" -> return Color(4294951788L)
        "done" -> return doneColor
        "cancelled", "rejected" -> return lowColor
        else -> return defaultColor
    }
}
