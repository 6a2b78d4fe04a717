/*
 * Renders a diagnostics screen that lists recorded system errors with read, source, status and
 * text filters, paging and summary counts, and lets the user open one error's detail and delete it
 * after a confirmation dialog. systemErrorScreen keeps all state in remembered variables, and two
 * LaunchedEffect blocks reload the list or the detail from application.systemErrorRepository
 * whenever their keys change, so most user actions only change a filter, the page or selectedId,
 * or bump a refresh counter. The visible pane is chosen from selectedId and from whether the list
 * or detail has arrived. The smaller composables draw the cards, metadata and titled sections, and
 * statusColor maps an HTTP status code to the colour shared by list badges and the detail badge.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemErrorDetailDto
import cz.valrator.kontrola.data.SystemErrorListDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * Palette shared across this screen: textColor marks metric values and the detail header line,
 * systemCriticalColor is used for error text and for status codes of 500 and above, and the
 * warning and notice colours are only reached through statusColor.
 */
private val textColor = Color(0xFFDCA842)
private val systemCriticalColor = Color(0xFFFF8A80)
private val systemWarningColor = Color(0xFFFFC36C)
private val noticeColor = Color(0xFF8FC8FF)
internal val labelColor = Color(0xFF8FE0B0)
/**
 * Each value is passed unchanged as readFilter to the repository, and "unread" matches the initial
 * state of readFilter, so that chip starts selected.
 */
internal val readFilterOptions = listOf(
    DiagnosticFilter("unread", "Nepřečtené"),
    DiagnosticFilter("all", "Všechny"),
    DiagnosticFilter("read", "Přečtené")
)
/**
 * The first option's value equals the initial sourceFilter, so that chip starts selected; the
 * values are handed to the repository as they are.
 */
internal val sourceFilterOptions = listOf(
    DiagnosticFilter("", "Web i API"),
    DiagnosticFilter("web", "Web"),
    DiagnosticFilter("api", "API")
)

/**
 * Back, whether from the system or from the toolbar, closes an open dialog first, then an open
 * detail, and calls onBack only when neither is showing.
 */
@Composable
fun systemErrorScreen(
    application: M131Application,
    onBack: () -> Unit
) {
    // Needed because the delete request starts from a click handler, outside composition, and must
    // run in a coroutine tied to this screen.
    val scope = rememberCoroutineScope()
    var readFilter by remember { mutableStateOf("unread") }
    var sourceFilter by remember { mutableStateOf("") }
    // statusInput and queryInput hold what the user is typing, while statusFilter and query are
    // the applied values that key the list effect, so typing does not trigger a reload until the
    // search callback copies them over.
    var statusInput by remember { mutableStateOf("") }
    var statusFilter by remember { mutableStateOf<Int?>(null) }
    var queryInput by remember { mutableStateOf("") }
    var query by remember { mutableStateOf("") }
    // One-based page number; every filter change and every search resets it to 1.
    var page by remember { mutableIntStateOf(1) }
    var list by remember { mutableStateOf<SystemErrorListDto?>(null) }
    var selectedId by remember { mutableStateOf<String?>(null) }
    var detail by remember { mutableStateOf<SystemErrorDetailDto?>(null) }
    // Starts true so the spinner shows before the first list arrives; the list and detail loads
    // both set and clear it.
    var loading by remember { mutableStateOf(true) }
    // True only while the confirmed delete runs; it disables back handling, the toolbar buttons
    // and the dialog buttons.
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var notice by remember { mutableStateOf<String?>(null) }
    // These counters carry no data; incrementing one changes a LaunchedEffect key, which forces a
    // refetch with unchanged filters or the same selected id.
    var refreshKey by remember { mutableIntStateOf(0) }
    var detailRefreshKey by remember { mutableIntStateOf(0) }
    // Any non-null value shows the confirmation dialog at the bottom of this function.
    var pendingAction by remember { mutableStateOf<SystemErrorAction?>(null) }

    // Reloads the list whenever a filter, the page or the refresh counter changes.
    LaunchedEffect(readFilter, sourceFilter, statusFilter, query, page, refreshKey) {
        // Clears the previous error before the request so a stale message does not sit beside
        // fresh results.
        loading = true
        error = null
        // runCatching also catches CancellationException, which arrives when a key changes
        // mid-request and Compose restarts this effect.
        runCatching {
            application.systemErrorRepository.systemErrors(sourceFilter, readFilter, statusFilter, query, page)
        }.onSuccess {
            // The list is replaced only on success, so after a failure the previously loaded page
            // stays visible with the error shown above it.
            list = it
        }.onFailure {
            // Rethrowing keeps cancellation a normal coroutine exit instead of reporting it as an
            // error; loading is reset first because the line after the chain is never reached in
            // that case.
            if (it is CancellationException) { loading = false; throw it }
            error = it.message ?: "Diagnostiku se nepodařilo načíst."
        }
        loading = false
    }

    LaunchedEffect(selectedId, detailRefreshKey) {
        // With no selection the effect returns at once, so closing the detail does not fetch
        // anything; selecting id "42" calls systemError("42").
        val id = selectedId ?: return@LaunchedEffect
        loading = true
        error = null
        runCatching {
            application.systemErrorRepository.systemError(id)
        }.onSuccess {
            detail = it
        }.onFailure {
            // Same cancellation rule as the list effect; on failure the previous detail value is
            // left as it was.
            if (it is CancellationException) { loading = false; throw it }
            error = it.message ?: "Detail chyby se nepodařilo načíst."
        }
        loading = false
    }

    // Disabled while busy so leaving the screen or closing the detail cannot happen during a
    // running delete.
    BackHandler(enabled = !busy) {
        if (pendingAction != null) {
            pendingAction = null
        } else if (selectedId != null) {
            selectedId = null
            detail = null
            error = null
            // Bumping refreshKey makes the list effect fetch again when the list pane comes back
            // into view.
            refreshKey += 1
        } else {
            onBack()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (selectedId != null) "Detail chyby" else "Diagnostika") },
                navigationIcon = {
                    TextButton(
                        enabled = !busy,
                        onClick = {
                            if (selectedId != null) {
                                // Mirrors the back handler's detail branch, so toolbar and system
                                // back leave the detail in the same way.
                                selectedId = null
                                detail = null
                                error = null
                                refreshKey += 1
                            } else {
                                onBack()
                            }
                        }
                    ) { Text("Zpět") }
                },
                actions = {
                    TextButton(
                        enabled = !loading && !busy,
                        onClick = {
                            error = null
                            if (selectedId != null) {
                                // Refresh bumps only the counter of the pane currently shown,
                                // detail or list.
                                detailRefreshKey += 1
                            } else {
                                refreshKey += 1
                            }
                        }
                    ) { Text("Obnovit") }
                    val currentDetail = detail
                    if (selectedId != null && currentDetail != null) {
                        // Shown only once the detail has loaded, because the delete action is
                        // built from the loaded detail object.
                        TextButton(
                            enabled = !busy,
                            onClick = { pendingAction = DeleteSystemErrorAction(currentDetail) }
                        ) { Text("Smazat") }
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Notice and error lines appear above whichever pane is showing.
            statusMessages(error, notice)
            // Local copies of the delegated state allow the smart casts in the when branches
            // below.
            val currentList = list
            val currentDetail = detail
            // Branches are checked in order: a loaded detail wins, then the list when nothing is
            // selected, then the spinner; a selected but not yet loaded detail therefore shows the
            // spinner, and a failed first list load with loading false shows only the error.
            when {
                selectedId != null && currentDetail != null -> errorDetailContent(currentDetail)
                // The callbacks passed here receive untyped values and cast them to String or
                // SystemErrorListItemDto; a value of any other type would throw
                // ClassCastException.
                selectedId == null && currentList != null -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(18.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    content = SystemErrorListContent(
                        currentList, loading,
                        readFilter, {
                            // A filter change resets the page because the old page number may
                            // exceed the page count of the new result.
                            readFilter = it as String
                            page = 1
                        }, busy,
                        sourceFilter, {
                            sourceFilter = it as String
                            page = 1
                        },
                        statusInput, { statusInput = it as String },
                        queryInput, { queryInput = it as String },
                        {
                            // The typed status is trimmed and parsed, so " 404 " becomes 404 while
                            // "abc" or an empty field becomes null, the same value statusFilter
                            // starts with.
                            statusFilter = statusInput.trim().toIntOrNull()
                            query = queryInput.trim()
                            page = 1
                        },
                        { item ->
                            detail = null
                            // detail is cleared before the id changes so the when above shows the
                            // spinner rather than the previously opened error.
                            selectedId = (item as SystemErrorListItemDto).id.toString()
                        },
                        { page -= 1 },
                        { page += 1 }
                    )
                )
                loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) { CircularProgressIndicator() }
            }
        }
    }

    // Captured in a local val so the coroutine keeps acting on this action even after
    // pendingAction is reset.
    val action = pendingAction
    if (action != null) {
        val isDelete = action is DeleteSystemErrorAction
        AlertDialog(
            onDismissRequest = { if (!busy) pendingAction = null },
            confirmButton = {
                TextButton(
                    enabled = !busy,
                    onClick = {
                        scope.launch {
                            // Set inside the coroutine, so the confirm button reads "Pracuji…" and
                            // every dialog button is disabled until the request ends.
                            busy = true
                            error = null
                            runCatching {
                                // Only a DeleteSystemErrorAction makes a repository call; for any
                                // other action the block returns Unit and the success branch still
                                // runs.
                                if (action is DeleteSystemErrorAction) application.systemErrorRepository.deleteSystemError(action.error.id)
                            }.onSuccess {
                                notice = if (isDelete) "Chyba byla smazána." else "Hotovo."
                                // After a delete the detail is closed, since its record is gone,
                                // and the refreshKey bump reloads the list.
                                if (isDelete) {
                                    selectedId = null
                                    detail = null
                                }
                                refreshKey += 1
                            }.onFailure {
                                // On failure the selection is kept, and the dialog still closes
                                // below so the error line becomes visible.
                                error = it.message ?: "Akci se nepodařilo provést."
                            }
                            busy = false
                            pendingAction = null
                        }
                    }
                ) { Text(if (busy) "Pracuji…" else if (isDelete) "Smazat" else "Potvrdit") }
            },
            dismissButton = {
                TextButton(onClick = { pendingAction = null }) { Text("Zrušit") }
            },
            title = { Text(if (isDelete) "Smazat diagnostiku?" else "Označit jako přečtené?") },
            text = {
                Text(
                    if (isDelete) "Chyba bude odstraněna." else "Chyba bude označena jako přečtená."
                )
            }
        )
    }
}

/**
 * Full-width monospace block with its own background and 12dp padding inside it.
 */
@Composable
internal fun errorText(value: String) {
    Text(
        value,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.r)
            .padding(12.dp),
        fontFamily = FontFamily.Monospace,
        style = MaterialTheme.typography.l
    )
}

/**
 * Shows first and last occurrence, count, user and reader; the user line uses the email, falling
 * back to the username when the email is blank, and a null user gives the anonymous-visitor text.
 */
@Composable
internal fun detailMetadata(dto: SystemErrorDetailDto) {
    Column(
        verticalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        Text("První výskyt: ${formatDateTime(dto.firstSeenAt)}")
        Text("Poslední výskyt: ${formatDateTime(dto.lastSeenAt)}")
        Text("Počet výskytů: ${dto.occurrenceCount}×")
        val userText = dto.user?.let { user ->
            "${user.name} · ${if (user.email.isBlank()) user.username else user.email}"
        } ?: "Nepřihlášený návštěvník"
        Text("Uživatel: $userText")
        // The reader line is drawn only when seenBy is set.
        dto.seenBy?.let { seenBy ->
            Text("Přečetl: ${seenBy.name}", color = labelColor)
        }
    }
}

/**
 * Either message, both or neither may show; the notice is always placed above the error.
 */
@Composable
private fun statusMessages(error: String?, notice: String?) {
    if (notice != null) {
        Text(
            notice,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 8.dp),
            color = labelColor,
            fontWeight = FontWeight.Bold
        )
    }
    if (error != null) {
        Text(
            error,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 8.dp),
            color = systemCriticalColor
        )
    }
}

/**
 * The modifier comes from the caller so a row can give each card an equal weight.
 */
@Composable
internal fun metricCard(
    label: String,
    value: Int,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.b,
        color = MaterialTheme.colorScheme.r
    ) {
        Column(
            modifier = Modifier.padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text("$value", color = textColor, fontSize = 21.sp, fontWeight = FontWeight.Bold)
            Text(label, color = labelColor, fontSize = 11.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Puts a bold title above the given content with 8dp spacing.
 */
@Composable
internal fun sectionWithTitle(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h)
        content()
    }
}

/**
 * Vertically scrollable detail: a header row with the source and status labels and the exception
 * class, a status badge, the metadata, then four titled sections.
 */
@Composable
internal fun errorDetailContent(dto: SystemErrorDetailDto) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "${dto.sourceLabel} · ${dto.statusLabel}",
                    color = textColor,
                    style = MaterialTheme.typography.m
                )
                val exceptionClass = dto.exceptionClass
                // A blank exception class is replaced by fixed text, so responses recorded without
                // an exception still get a heading.
                Text(
                    if (exceptionClass.isBlank()) "HTTP odpověď bez výjimky" else exceptionClass,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.g
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The badge background is the status colour at 20% alpha while its text uses the full
            // colour, so both follow statusColor.
            Surface(
                shape = MaterialTheme.shapes.b,
                color = statusColor(dto.statusCode).copy(alpha = 0.2f)
            ) {
                Text(
                    "${dto.statusCode}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                    color = statusColor(dto.statusCode),
                    fontWeight = FontWeight.Bold
                )
            }
        }
        detailMetadata(dto)
        HorizontalDivider()
        // The four sections differ only in their title and in the second argument passed to
        // ErrorDetailContent, 1 to 4 in display order.
        sectionWithTitle("Požadavek") { ErrorDetailContent(dto, 1).invoke(v0.n_2.of(currentComposer), 0) }
        sectionWithTitle("Zpráva") { ErrorDetailContent(dto, 2).invoke(v0.n_2.of(currentComposer), 0) }
        sectionWithTitle("Bezpečný kontext") { ErrorDetailContent(dto, 3).invoke(v0.n_2.of(currentComposer), 0) }
        sectionWithTitle("Stack trace") { ErrorDetailContent(dto, 4).invoke(v0.n_2.of(currentComposer), 0) }
        Spacer(modifier = Modifier.height(18.dp))
    }
}

/**
 * Cards whose seenAt is null use a different container colour from cards already seen; the status
 * badge and the message on at most two lines come first, the last-seen time below them.
 */
@Composable
internal fun errorListItem(
    dto: SystemErrorListItemDto,
    onClick: () -> Unit
) {
    val color = statusColor(dto.statusCode)
    val containerColor = if (dto.seenAt == null) {
        MaterialTheme.colorScheme.r
    } else {
        MaterialTheme.colorScheme.p
    }
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Column(
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "${dto.statusCode}",
                    modifier = Modifier
                        .background(color, RoundedCornerShape(7.dp))
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    dto.message,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Text(formatDateTime(dto.lastSeenAt), fontSize = 12.sp)
        }
    }
}

/**
 * Builds one lazy list of a filter header, the metrics summary, one card per result and a pager
 * row; opening a card passes its id converted to a String.
 */
@Composable
internal fun errorListContent(
    dto: SystemErrorListDto,
    readFilter: String,
    onReadFilterChange: (String) -> Unit,
    sourceFilter: String,
    onSourceFilterChange: (String) -> Unit,
    statusInput: String,
    onStatusInputChange: (String) -> Unit,
    queryInput: String,
    onQueryInputChange: (String) -> Unit,
    onSearch: () -> Unit,
    loading: Boolean,
    busy: Boolean,
    onOpenError: (String) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Filter chips are disabled while loading, so a second filter change cannot
                    // start while a request is still running.
                    readFilterOptions.forEach { option ->
                        FilterChip(
                            selected = readFilter == option.value,
                            onClick = { onReadFilterChange(option.value) },
                            label = { Text(option.label) },
                            enabled = !loading
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    sourceFilterOptions.forEach { option ->
                        FilterChip(
                            selected = sourceFilter == option.value,
                            onClick = { onSourceFilterChange(option.value) },
                            label = { Text(option.label) },
                            enabled = !loading
                        )
                    }
                }
                OutlinedTextField(
                    value = statusInput,
                    onValueChange = onStatusInputChange,
                    label = { Text("Status") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = queryInput,
                    onValueChange = onQueryInputChange,
                    label = { Text("Hledat ve zprávě, URL, požadavku nebo uživateli") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // Search is blocked while loading or busy; it only applies what was typed in the
                // two fields.
                Button(
                    onClick = onSearch,
                    enabled = !loading && !busy
                ) { Text("Hledat") }
            }
        }
        item { metricsSummary(dto) }
        items(dto.results) { item ->
            errorListItem(item) { onOpenError(item.id.toString()) }
        }
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Previous is enabled only above page 1 and Next only below dto.pages; on page 3
                // of 3 only Previous is active, and with one page neither is.
                TextButton(
                    onClick = onPrevious,
                    enabled = dto.page > 1 && !loading
                ) { Text("Předchozí") }
                Text("Strana ${dto.page} / ${dto.pages}")
                TextButton(
                    onClick = onNext,
                    enabled = dto.page < dto.pages && !loading
                ) { Text("Další") }
            }
        }
    }
}

/**
 * Lays the four counters out as a two-by-two grid with equal-width cards.
 */
@Composable
internal fun metricsSummary(dto: SystemErrorListDto) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            metricCard("Celkem", dto.metrics.total, Modifier.weight(1f))
            metricCard("Nepřečtené", dto.metrics.unread, Modifier.weight(1f))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            metricCard("Server 5xx", dto.metrics.server, Modifier.weight(1f))
            metricCard("API", dto.metrics.api, Modifier.weight(1f))
        }
    }
}

/**
 * Codes of 500 and above are CRITICAL, exactly 400 and 403 are WARNING, and every other code is
 * NOTICE; for example 503 is critical, 403 is a warning and 404 or 401 is a notice.
 */
internal fun statusColor(statusCode: Int): Color {
    val severity = if (statusCode >= 500) {
        SystemErrorSeverity.CRITICAL
    } else if (statusCode != 400 && statusCode != 403) {
        SystemErrorSeverity.NOTICE
    } else {
        SystemErrorSeverity.WARNING
    }
    // The when is exhaustive over the three severities, so a new enum constant would fail to
    // compile here until it is given a colour.
    return when (severity) {
        SystemErrorSeverity.CRITICAL -> systemCriticalColor
        SystemErrorSeverity.WARNING -> systemWarningColor
        SystemErrorSeverity.NOTICE -> noticeColor
    }
}
