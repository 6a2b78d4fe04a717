/*
 * Lets a user pick an organization, list its regular lines and edit one line through tabbed
 * sections, with dialogs for creating and deleting lines, choosing or planning routes and
 * uploading images. RegularLinesScreen owns the shared state as MutableState objects and hands
 * them to top-level helpers. These helpers launch coroutines on its scope and call the
 * regular-line and route-planning repositories. A successful line mutation returns a fresh
 * RegularLineDetailDto that applyLineDetail puts into selectedLine. The editors keep their drafts
 * in state keyed on the line's revision and edit token, so a new detail discards them, while the
 * saving and busy flags disable input.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineChoicesDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import cz.valrator.kontrola.data.RegularLineListDto
import cz.valrator.kontrola.data.RegularLineMemberChoiceDto
import cz.valrator.kontrola.data.RegularLineOfferingRequest
import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.RegularLineTrainRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val colorAccent = Color(0xFFDCA842)
private val colorText = Color(0xFFD76A5A)
private val colorLineSuccess = Color(0xFF5FAF8A)
/**
 * Unlike the three private colors above, colorMuted is internal, so it is visible to the whole
 * module.
 */
internal val colorMuted = Color(0xFF9EB2C4)

/**
 * Edits the number, name and stop times of one train as a local RegularLineTrainRequest draft.
 * Nothing leaves this composable until the save button hands the whole draft to onSave together
 * with the train's id.
 */
@Composable
private fun TrainTimetableEditor(
    dto: RegularLineDetailDto,
    train: RegularLineTrainDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onSave: (String, RegularLineTrainRequest) -> Unit,
) {
    // Keyed on train id, revision and edit token. Switching trains, or receiving a new detail
    // after a save, rebuilds the draft from the server copy and drops any unsaved edits.
    var request by remember(train.id, dto.revision, dto.editToken) { mutableStateOf(train.toTrainRequest(dto)) }
    var error by remember(train.id, dto.revision, dto.editToken) { mutableStateOf<String?>(null) }
    // Keys of stop fields ("<position>:<field>") typed by hand.
    var invalidFields by remember(train.id, dto.revision, dto.editToken) { mutableStateOf(emptySet<String>()) }
    SectionCard("Označení spoje") {
        // Each keystroke replaces the whole draft with a copy that changes one field. The data
        // class copy keeps every other field, including the stop list.
        OutlinedTextField(
            value = request.trainNumber,
            onValueChange = { request = request.copy(trainNumber = it) },
            enabled = !saving,
            singleLine = true,
            label = { Text("Číslo vlaku") },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = request.name,
            onValueChange = { request = request.copy(name = it) },
            enabled = !saving,
            singleLine = true,
            label = { Text("Název spoje") },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // The draft's stop list decides how many cards appear. A stop's name is found in the server's
    // train by matching position, not index, and is empty when no stop has that position. An
    // edited stop is written into a fresh copy of the list at its index, so the request gets a new
    // list value instead of a mutated one.
    SectionCard("Zastávky a časy") {
        // Each stop's card; an empty time takes the latest filled one before it on focus.
        request.stops.forEachIndexed { index, stop ->
            StopCard(
                stop, train.stops.firstOrNull { it.position == stop.position }?.stopName.orEmpty(),
                findLastNonBlankTime(false, index, request.stops) ?: RegularClockValue(null, 0),
                findLastNonBlankTime(true, index, request.stops) ?: RegularClockValue(null, 0),
                invalidFields, saving, { field -> invalidFields = invalidFields + "${stop.position}:$field" },
            ) { changed -> request = request.copy(stops = request.stops.toMutableList().also { it[index] = changed }) }
        }
    }
    error?.let { Text(it, color = colorText) }
    // The old error is cleared before the draft is handed on, so a message from an earlier attempt
    // does not stay next to a new save.
    Button(
        onClick = {
            error = null
            onSave(train.id, request)
        },
        enabled = !saving,
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Uložit jízdní řád spoje") }
}

/**
 * Builds (id, label) pairs for DropdownField in the order of the trains. A null selectedId becomes
 * an empty string, which matches no option, so the field reads "Nevybráno". The add button appears
 * only when onAdd is given; OperationEditor passes none, so trains can be added only from the
 * timetable tab.
 */
@Composable
private fun TrainSelector(
    trains: List<RegularLineTrainDto>,
    selectedId: String?,
    saving: Boolean,
    onSelect: (String) -> Unit,
    onAdd: (() -> Unit)? = null,
) {
    val options = ArrayList<Pair<String, String>>(trains.size)
    for (train in trains) {
        options.add(train.id to trainLabel(train))
    }
    DropdownField("Spoj", selectedId ?: "", options, !saving, onSelect)
    if (onAdd != null) {
        OutlinedButton(onClick = onAdd, modifier = Modifier.fillMaxWidth(), enabled = !saving) { Text("Přidat spoj") }
    }
}

/**
 * Runs after the route planner has saved a route. It reloads the choices so the new route appears
 * in the dropdowns, passes the id to any pending callback, and clears all route-editor state. A
 * null organization makes requireNotNull throw IllegalArgumentException, which the caller's catch
 * turns into routeEditorError.
 */
private suspend fun reloadChoicesAfterRouteSaved(
    organization: OrganizationEntity?,
    application: M131Application,
    choices: MutableState<RegularLineChoicesDto>,
    routeSelectedCallback: MutableState<((String) -> Unit)?>,
    savedRouteId: MutableState<String?>,
    routeEditor: MutableState<ManagedRouteEditorDto?>,
    routeEditorError: MutableState<String?>,
    message: MutableState<String?>,
    routeId: String,
) {
    requireNotNull(organization)
    // The full line list is fetched, but only its choices are kept here; lineList itself is not
    // updated.
    val list = application.repositories.regularLines.list(organization.id)
    choices.value = list.choices
    // The callback fires once and is then dropped, so a later save cannot reach it.
    routeSelectedCallback.value?.invoke(routeId)
    routeSelectedCallback.value = null
    // Clearing savedRouteId closes the "Trasa je uložená" dialog, which is composed only while
    // that id is set.
    savedRouteId.value = null
    routeEditor.value = null
    routeEditorError.value = null
    message.value = "Nová trasa je vybraná. Ostatní rozepsané údaje linky zůstaly zachované."
}

/**
 * Shared runner for line mutations. It clears old messages and raises busy, then runs action in a
 * coroutine and shows the returned detail with successMessage. Any Exception becomes an error
 * built from fallbackError, and busy is lowered in finally after success and failure alike.
 */
private fun runLineAction(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    message: MutableState<String?>,
    choices: MutableState<RegularLineChoicesDto>,
    selectedLine: MutableState<RegularLineDetailDto?>,
    fallbackError: String,
    successMessage: String,
    action: suspend () -> RegularLineDetailDto,
) {
    // Busy is raised before the coroutine starts, so controls bound to it are disabled without
    // waiting for the coroutine to be dispatched.
    markBusy(busy, true)
    error.value = null
    message.value = null
    scope.launch {
        try {
            val detail = action()
            // The success message is applied together with the new detail, so it appears only once
            // the line on screen is the updated one.
            applyLineDetail(choices, selectedLine, error, message, detail, successMessage)
        } catch (e: Exception) {
            error.value = errorText(fallbackError, e)
        } finally {
            markBusy(busy, false)
        }
    }
}

/**
 * Fetches the organization's line list and stores both the list and its choices. It does nothing
 * when no organization is resolved or a load is already running, so later triggers are dropped
 * while one is in flight. onLoaded runs only after a successful fetch.
 */
private fun loadRegularLines(
    organization: OrganizationEntity?,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    message: MutableState<String?>,
    application: M131Application,
    lineList: MutableState<RegularLineListDto?>,
    choices: MutableState<RegularLineChoicesDto>,
    onLoaded: (RegularLineListDto) -> Unit,
) {
    if (organization == null || loading.value) {
        return
    }
    loading.value = true
    error.value = null
    // The message is cleared synchronously, before the launch. A caller that wants to show a
    // message after a reload must set it after this call returns, as the delete flow does.
    message.value = null
    scope.launch {
        try {
            // Choices are stored before onLoaded runs, so code started from onLoaded already sees
            // the fresh choices.
            val result = application.repositories.regularLines.list(organization.id)
            lineList.value = result
            choices.value = result.choices
            onLoaded(result)
        } catch (e: Exception) {
            error.value = errorText("Linky se nepodařilo načíst.", e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * describeError takes an Exception, so any other Throwable is wrapped in a new Exception first. An
 * Exception is passed on as it is.
 */
private fun errorText(fallback: String, error: Throwable): String =
    describeError((error as? Exception) ?: Exception(error), fallback, null)

/**
 * Picks the most specific label. Number "12" with name "Express" gives "12 · Express". Only the
 * number gives "Vlak 12". Only the name gives "Express". Neither gives "Spoj" with the position,
 * such as "Spoj 3". Blank means empty or whitespace only.
 */
private fun trainLabel(train: RegularLineTrainDto): String {
    if (!train.trainNumber.isBlank() && !train.name.isBlank()) {
        return "${train.trainNumber} · ${train.name}"
    }
    if (!train.trainNumber.isBlank()) {
        return "Vlak ${train.trainNumber}"
    }
    if (!train.name.isBlank()) {
        return train.name
    }
    return "Spoj ${train.position}"
}

/**
 * Shows the current image of one slot, or a placeholder, and asks the caller to pick a new file
 * for that slot. The slot string is passed through untouched. The button text switches between
 * upload and replace depending on whether imageUrl is blank.
 */
@Composable
private fun OfferingImageField(
    title: String,
    imageUrl: String,
    slot: String,
    saving: Boolean,
    onPick: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        if (!imageUrl.isBlank()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = title,
                modifier = Modifier.fillMaxWidth().height(180.dp),
            )
        } else {
            Text("Obrázek zatím není nahraný.", color = colorMuted)
        }
        OutlinedButton(
            onClick = { onPick(slot) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !saving,
        ) { Text(if (imageUrl.isBlank()) "Nahrát obrázek" else "Nahradit obrázek") }
    }
}

/**
 * Edits the line's operating calendar as a local RegularLineCalendarRequest, built field by field
 * from detail.calendar. Each exception becomes a request copy that keeps its id. Saving sends the
 * whole calendar at once.
 */
@Composable
private fun CalendarEditor(
    detail: RegularLineDetailDto,
    saving: Boolean,
    onSave: (RegularLineCalendarRequest) -> Unit,
) {
    // Uses the same reset rule as the other drafts: a new revision or edit token rebuilds the
    // calendar from the server copy.
    var calendar by remember(detail.id, detail.revision, detail.editToken) {
        val source = detail.calendar
        mutableStateOf(
            RegularLineCalendarRequest(
                source.name,
                source.mode,
                source.validFrom,
                source.validUntil,
                source.weekdays,
                source.exactDates,
                source.excludeCzechHolidays,
                source.exceptions.map {
                    RegularLineExceptionRequest(it.id, it.serviceDate, it.action, it.reason, it.dstFold)
                },
            )
        )
    }
    // The raw text is kept apart from the parsed list, so commas and spaces the user is still
    // typing are not lost. For example, " a, ,b ," stays on screen as typed while exactDates
    // becomes [a, b].
    var exactDatesText by remember(detail.id, detail.revision, detail.editToken) {
        mutableStateOf(calendar.exactDates.joinToString(", "))
    }
    // Null means no dialog. An index inside the list edits that exception, and exceptions.size
    // means a new one. Unlike the other states here it has no key, so an open dialog stays open
    // when the detail changes.
    var editingExceptionIndex by remember { mutableStateOf<Int?>(null) }
    var error by remember(detail.id, detail.revision, detail.editToken) { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionCard("Provozní kalendář") {
            OutlinedTextField(
                value = calendar.name,
                onValueChange = { calendar = calendar.copy(name = it) },
                enabled = !saving,
                singleLine = true,
                label = { Text("Název kalendáře") },
                modifier = Modifier.fillMaxWidth(),
            )
            // Each edit reparses the whole text: it splits on commas, trims each part and drops
            // the empty ones.
            OutlinedTextField(
                value = exactDatesText,
                onValueChange = {
                    exactDatesText = it
                    calendar = calendar.copy(exactDates = it.split(',').map(String::trim).filter(String::isNotEmpty))
                },
                enabled = !saving,
                label = { Text("Konkrétní data") },
                modifier = Modifier.fillMaxWidth(),
            )
            BooleanRow("Vynechat české svátky", calendar.excludeCzechHolidays, !saving) {
                calendar = calendar.copy(excludeCzechHolidays = it)
            }
        }
        SectionCard("Výjimky") {
            calendar.exceptions.forEachIndexed { index, exception ->
                TextButton(onClick = { editingExceptionIndex = index }, enabled = !saving) {
                    Text("${exception.serviceDate} · ${exception.action}")
                }
            }
            // Setting the index to the current size opens the dialog for a new exception, because
            // getOrNull finds nothing and the dialog starts empty. With three exceptions, index 3
            // lies outside 0..2, so the saved one is appended as the fourth.
            OutlinedButton(
                onClick = { editingExceptionIndex = calendar.exceptions.size },
                enabled = !saving,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Přidat výjimku") }
        }
        // Only the first eight server-computed dates are shown, comma separated, and an empty
        // preview shows "zatím žádné". The preview comes from the saved detail, so unsaved edits
        // do not change it.
        val preview = detail.calendarDatesPreview.take(8).joinToString(", ")
        Text(
            "Nejbližší vypočtené jízdy: " + (if (preview.isBlank()) "zatím žádné" else preview),
            color = colorMuted,
        )
        error?.let { Text(it, color = colorText) }
        Button(
            onClick = {
                error = null
                onSave(calendar)
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Uložit kalendář") }
        Spacer(Modifier.height(16.dp))
    }
    // Saving at an index inside the list replaces that exception; any other index appends. The
    // change stays in the local calendar until "Uložit kalendář" sends it.
    editingExceptionIndex?.let { index ->
        CalendarExceptionDialog(
            request = calendar.exceptions.getOrNull(index),
            saving = saving,
            onDismiss = { editingExceptionIndex = null },
            onSave = { updated ->
                val exceptions = calendar.exceptions.toMutableList()
                if (index in exceptions.indices) exceptions[index] = updated else exceptions.add(updated)
                calendar = calendar.copy(exceptions = exceptions)
                editingExceptionIndex = null
            },
        )
    }
}

/**
 * A button that shows the label of the selected id, with a menu of all options. Picking an option
 * closes the menu and reports its id, not its label. A selection that matches no option, including
 * null or an empty string, reads "Nevybráno".
 */
@Composable
private fun DropdownField(
    label: String,
    selected: String?,
    options: List<Pair<String, String>>,
    enabled: Boolean,
    onSelected: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    val selectedLabel = options.firstOrNull { it.first == selected }?.second ?: "Nevybráno"
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(label, color = colorMuted, style = MaterialTheme.typography.labelMedium)
        Box(modifier = Modifier.fillMaxWidth()) {
            // The button is disabled when there are no options, so an empty menu is never opened.
            OutlinedButton(
                onClick = { expanded = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled && options.isNotEmpty(),
            ) { Text(selectedLabel) }
            // The menu sits in the same Box as the button, so it is anchored to that button.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEach { (id, optionLabel) ->
                    DropdownMenuItem(
                        text = { Text(optionLabel) },
                        onClick = {
                            expanded = false
                            onSelected(id)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Edits one exception, or a new one when request is null, in local fields keyed on the request
 * object, so opening a different exception resets them. Save builds a request that keeps the
 * original id (null for a new exception) and trims the date and the reason.
 */
@Composable
internal fun CalendarExceptionDialog(
    request: RegularLineExceptionRequest?,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSave: (RegularLineExceptionRequest) -> Unit,
) {
    var serviceDate by remember(request) { mutableStateOf(request?.serviceDate ?: "") }
    // A new exception defaults to "exclude". The switch writes only "include" or "exclude". Any
    // other stored action shows as on and is kept until the switch is touched.
    var action by remember(request) { mutableStateOf(request?.action ?: "exclude") }
    var reason by remember(request) { mutableStateOf(request?.reason ?: "") }
    var dstFold by remember(request) { mutableStateOf(request?.dstFold) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = !saving,
                onClick = { onSave(RegularLineExceptionRequest(request?.id, serviceDate.trim(), action, reason.trim(), dstFold)) },
            ) { Text("Uložit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !saving) { Text("Zrušit") } },
        title = { Text(if (request == null) "Nová výjimka" else "Upravit výjimku") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = serviceDate,
                    onValueChange = { serviceDate = it },
                    enabled = !saving,
                    singleLine = true,
                    label = { Text("Datum (RRRR-MM-DD)") },
                    modifier = Modifier.fillMaxWidth(),
                )
                BooleanRow("Jízda navíc", action != "exclude", !saving) { action = if (it) "include" else "exclude" }
                OutlinedTextField(
                    value = reason,
                    onValueChange = { reason = it },
                    enabled = !saving,
                    label = { Text("Důvod") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // An empty or non-numeric text sets dstFold to null.
                OptionalIntField(dstFold, !saving) { dstFold = it }
            }
        },
    )
}

/**
 * Keeps the typed text apart from the number, so an empty field or a lone minus sign can be shown.
 * onChange fires only when the text parses as an Int. The text is keyed on value, so a caller that
 * feeds the number back rebuilds the text from it, and "007" turns into "7".
 */
@Composable
private fun IntField(
    label: String,
    value: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onChange: (Int) -> Unit,
) {
    var text by remember(value) { mutableStateOf(value.toString()) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            it.toIntOrNull()?.let(onChange)
        },
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * A scrolling list with the organization choice, a create button and one card per line. Tapping a
 * card reports the line id.
 */
@Composable
private fun RegularLineList(
    organizations: ArrayList<OrganizationEntity>,
    selectedOrganizationId: String?,
    lines: RegularLineListDto?,
    loading: Boolean,
    saving: Boolean,
    onOrganizationSelected: (String) -> Unit,
    onCreate: () -> Unit,
    onOpen: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            DropdownField(
                "Organizace",
                selectedOrganizationId.orEmpty(),
                organizations.map { it.id to it.name },
                !saving && !loading,
                onOrganizationSelected,
            )
        }
        item {
            // Creating needs a loaded list (lines not null) as well as idle flags. The button
            // stays disabled until the first load succeeds and while any reload runs.
            Button(
                onClick = onCreate,
                enabled = !saving && !loading && lines != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Nová linka") }
        }
        if (loading) {
            item { Text("Načítám linky…", color = colorMuted) }
        }
        // With no list yet, orEmpty makes the items section empty instead of failing.
        items(lines?.results.orEmpty()) { line ->
            Card(onClick = { onOpen(line.id) }, enabled = !saving, modifier = Modifier.fillMaxWidth()) {
                Text(line.title, modifier = Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Lets the user apply an existing route or ask for a new one. Its state is rememberSaveable, so
 * choices survive configuration changes while the dialog is shown. onConfirm receives the route
 * id, or null when a new route is wanted, plus the typed start and end names.
 */
@Composable
private fun RoutePickerDialog(
    routes: ArrayList<Pair<String, String>>,
    busy: Boolean,
    onDismiss: () -> Unit,
    error: String?,
    onSelect: (String) -> Unit,
    onConfirm: (String?, String, String) -> Unit,
) {
    var createNew by rememberSaveable { mutableStateOf(false) }
    // Defaults to the first route's id, or to an empty string when there are no routes; the
    // dropdown then reads "Nevybráno" and is disabled.
    var selectedRouteId by rememberSaveable { mutableStateOf(routes.firstOrNull()?.first.orEmpty()) }
    var startName by rememberSaveable { mutableStateOf("") }
    var endName by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = !busy,
                onClick = { onConfirm(if (createNew) null else selectedRouteId, startName, endName) },
            ) { Text(if (createNew) "Vytvořit trasu" else "Použít trasu") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !busy) { Text("Zrušit") } },
        title = { Text("Trasa linky") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                error?.let { Text(it, color = colorText) }
                BooleanRow("Vytvořit novou trasu", createNew, !busy) { createNew = it }
                if (createNew) {
                    OutlinedTextField(
                        value = startName,
                        onValueChange = { startName = it },
                        enabled = !busy,
                        singleLine = true,
                        label = { Text("Výchozí stanice") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = endName,
                        onValueChange = { endName = it },
                        enabled = !busy,
                        singleLine = true,
                        label = { Text("Cílová stanice") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                } else {
                    // Choosing a route only selects it; the confirm applies it to the line. (onSelect
                    // loads the network's planner of a new route, not the route picked.)
                    DropdownField("Trasa", selectedRouteId, routes, !busy) {
                        selectedRouteId = it
                    }
                }
            }
        },
    )
}

/**
 * Detail view of one line: a back button, a horizontally scrolling row of tab chips, and the
 * content of the chosen tab. It holds no line data itself and passes callbacks from the tab
 * sections up to RegularLinesScreen.
 */
@Composable
private fun RegularLineEditor(
    application: M131Application,
    organizationId: String?,
    dto: RegularLineDetailDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onManageRoutes: (String) -> Unit,
    onSaveOffering: (RegularLineOfferingRequest) -> Unit,
    onPickImage: (String) -> Unit,
    onSaveCalendar: (RegularLineCalendarRequest) -> Unit,
    onAddTrain: () -> Unit,
    onCopyTrain: (String, Int) -> Unit,
    onDeleteTrain: (String) -> Unit,
    onSaveTrain: (String, RegularLineTrainRequest) -> Unit,
    onLineAction: (String) -> Unit,
    onOpenTimetable: () -> Unit,
    onDeleteLine: () -> Unit,
    onClose: () -> Unit,
) {
    // Keyed on the line id only. Saving the same line keeps the current tab, and opening another
    // line starts at PRESENTATION.
    var selectedTab by remember(dto.id) { mutableStateOf(RegularLineEditorTab.PRESENTATION) }
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedButton(
            onClick = onClose,
            modifier = Modifier.padding(horizontal = 12.dp),
            enabled = !saving,
        ) { Text("Zpět na seznam linek") }
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RegularLineEditorTab.entries.forEach { tab ->
                FilterChip(
                    selected = selectedTab == tab,
                    onClick = { selectedTab = tab },
                    label = { Text(tab.title) },
                )
            }
        }
        HorizontalDivider()
        // Dispatches on the tab's ordinal, so the content shown for a chip depends on the order of
        // the RegularLineEditorTab entries. Ordinals 0 to 4 map to offering, calendar, timetable,
        // operation and activation.
        when (selectedTab.ordinal) {
            0 -> RegularLineOfferingSection(
                application,
                organizationId,
                dto,
                choices,
                saving,
                onSaveOffering,
                onPickImage,
                onManageRoutes,
            )
            1 -> CalendarEditor(dto, saving, onSaveCalendar)
            2 -> TimetableEditor(dto, choices, saving, onAddTrain, onCopyTrain, onDeleteTrain, onSaveTrain)
            3 -> OperationEditor(dto, choices, saving, onSaveTrain)
            4 -> ActivationSection(dto, saving, onLineAction, onOpenTimetable, onDeleteLine)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Shows the line list, or the editor once selectedLine is set. The route draft and fares views
 * replace everything when active. Dialogs are composed after the Scaffold, so they overlay it.
 * initialLineId is opened after each successful list load for a newly resolved organization.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegularLinesScreen(
    app: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    initialLineId: String? = null,
    onOpenTimetable: ((String, String) -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Only organizations accepted by canManageRegularLines are offered. The list is empty until
    // the flow emits its first value.
    val organizations = app.repositories.localOrganizations().collectAsState(emptyList()).value
        .filterTo(ArrayList()) { canManageRegularLines(it) }
    // The chosen organization id survives configuration changes and starts as the caller's
    // organizationId.
    val selectedOrganizationId = rememberSaveable { mutableStateOf(organizationId) }
    val loading = remember { mutableStateOf(false) }
    // Falls back to the first manageable organization when the saved id is null or not in the
    // list. It is null only when the list is empty.
    val organization = organizations.firstOrNull { it.id == selectedOrganizationId.value } ?: organizations.firstOrNull()
    val lineList = remember { mutableStateOf<RegularLineListDto?>(null) }
    // The open line; null shows the list. Each successful line mutation replaces it with the
    // detail the server returns.
    val selectedLine = remember { mutableStateOf<RegularLineDetailDto?>(null) }
    val choices = remember { mutableStateOf(RegularLineChoicesDto()) }
    // Saving guards opening, refreshing and deleting lines, and busy guards runLineAction and the
    // route work. The editor is disabled while either one is set.
    val saving = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    // The route picker flag and the two route draft ids are saveable. The other dialog flags reset
    // when the activity is recreated.
    val showRoutePicker = rememberSaveable { mutableStateOf(false) }
    val showCreateLineDialog = remember { mutableStateOf(false) }
    val showDeleteLineDialog = remember { mutableStateOf(false) }
    val showNewRouteDialog = remember { mutableStateOf(false) }
    val routeDraftFrom = rememberSaveable { mutableStateOf<String?>(null) }
    val routeDraftTo = rememberSaveable { mutableStateOf<String?>(null) }
    // Remembers which image slot the picker was launched for, because the activity result carries
    // only the uri.
    val pendingImageSlot = remember { mutableStateOf<String?>(null) }
    val routeEditor = remember { mutableStateOf<ManagedRouteEditorDto?>(null) }
    val routeSelectedCallback = remember { mutableStateOf<((String) -> Unit)?>(null) }
    val savedRouteId = remember { mutableStateOf<String?>(null) }
    val routeEditorError = remember { mutableStateOf<String?>(null) }
    val faresOpen = remember { mutableStateOf(false) }

    // Runs when the file picker returns. A cancelled pick gives a null uri.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val slot = pendingImageSlot.value
        val line = selectedLine.value
        // The slot is cleared before the checks, so a cancelled or rejected pick never leaves a
        // stale slot for the next result.
        pendingImageSlot.value = null
        if (uri != null && slot != null && organization != null && line != null) {
            runLineAction(scope, busy, error, message, choices, selectedLine, "Obrázek se nepodařilo nahrát.", "Obrázek je nahraný.") {
                // Reads the whole file into memory inside the action. A null stream makes !! throw
                // there, and runLineAction reports that as the upload error.
                val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // The content resolver's type is sent when it is known, otherwise "image/jpeg".
                // The edit token is the one of the line selected when the result arrived.
                app.repositories.regularLines.uploadAsset(organization.id, line.id, slot, bytes, context.contentResolver.getType(uri) ?: "image/jpeg", "image", line.editToken.orEmpty())
            }
        }
    }
    // Keeps the saved id valid. When the organizations change and none matches it, it moves to the
    // first organization, or to null if there are none.
    LaunchedEffect(organizations, selectedOrganizationId.value) {
        if (organizations.none { it.id == selectedOrganizationId.value }) {
            selectedOrganizationId.value = organizations.firstOrNull()?.id
        }
    }
    // Runs on every change of the resolved organization, including the first composition. It
    // closes any open line and reloads the list, then opens initialLineId if one was given.
    LaunchedEffect(organization?.id) {
        selectedLine.value = null
        loadRegularLines(organization, scope, loading, error, message, app, lineList, choices) {
            if (initialLineId != null) {
                openRegularLine(organization, scope, saving, error, app, initialLineId, null, choices, selectedLine, lineList, message, loading)
            }
        }
    }

    // While both draft ids are set, the route draft screen replaces the whole screen. The early
    // return skips the Scaffold and every dialog below.
    if (routeDraftFrom.value != null && routeDraftTo.value != null) {
        val draftFrom = requireNotNull(routeDraftFrom.value)
        val draftTo = requireNotNull(routeDraftTo.value)
        // On close, the draft ids are cleared and the open line's detail and choices are fetched
        // again.
        RouteDraftScreen(app, draftFrom, draftTo) {
            routeDraftFrom.value = null
            routeDraftTo.value = null
            refreshSelectedLine(scope, app, organization, selectedLine, saving, error, choices, message)
        }
        return
    }
    // The open line's price list (RegularLineFares) takes the whole screen, as the route draft does.
    val faresLine = selectedLine.value
    if (faresOpen.value && faresLine != null && organization != null) {
        // Closing the fares view only clears the flag. The line stays selected, so the editor
        // comes back.
        RegularLineFares(app, organization.id, faresLine.id) { faresOpen.value = false }
        return
    }

    // Back from the editor returns to the list and reloads it. Back from the list leaves the
    // screen through onBack.
    val handleBack: () -> Unit = {
        if (selectedLine.value != null) {
            selectedLine.value = null
            message.value = null
            loadRegularLines(organization, scope, loading, error, message, app, lineList, choices) { }
        } else {
            onBack()
        }
    }
    // While busy, the handler is disabled, so this screen does not take system back during a
    // running action. The top bar's back button is disabled by the same flag.
    BackHandler(enabled = !isBusy(busy)) { handleBack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(selectedLine.value?.title ?: "Pravidelné linky") },
                navigationIcon = { TextButton(onClick = handleBack, enabled = !busy.value) { Text("Zpět") } },
                actions = {
                    if (selectedLine.value != null) {
                        TextButton(onClick = { faresOpen.value = true }, enabled = !saving.value) { TertiaryTokens.displaySmall.invoke(this, androidx.compose.runtime.currentComposer, 0) }
                        // This button only opens a confirmation; the delete request runs from the
                        // dialog below.
                        TextButton(onClick = { showDeleteLineDialog.value = true }, enabled = !saving.value) {
                            Text("Smazat", color = colorText)
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The message and the error can show together. Both are cleared when a list load or a
            // line action starts.
            StatusMessages(message.value, error.value)
            val line = selectedLine.value
            if (line == null) {
                RegularLineList(
                    organizations,
                    organization?.id,
                    lineList.value,
                    loading.value,
                    saving.value,
                    onOrganizationSelected = { selectedOrganizationId.value = it },
                    onCreate = { showCreateLineDialog.value = true },
                    onOpen = { lineId ->
                        openRegularLine(organization, scope, saving, error, app, lineId, null, choices, selectedLine, lineList, message, loading)
                    },
                )
            } else {
                // Wraps runLineAction for the editor callbacks. It skips the call when no
                // organization is resolved, and otherwise hands that organization to the action.
                val lineAction: (String, String, suspend (OrganizationEntity) -> RegularLineDetailDto) -> Unit = { fallback, success, action ->
                    val org = organization
                    if (org != null) {
                        runLineAction(scope, busy, error, message, choices, selectedLine, fallback, success) { action(org) }
                    }
                }
                // Each repository call below sends the edit token of the line as it was when the
                // callback was built, or an empty string when it has none.
                RegularLineEditor(
                    application = app,
                    organizationId = organization?.id,
                    dto = line,
                    choices = choices.value,
                    saving = saving.value || busy.value,
                    onManageRoutes = { showRoutePicker.value = true },
                    onSaveOffering = { request ->
                        lineAction("Nabídku se nepodařilo uložit.", "Nabídka je uložená.") {
                            // request.fields() is passed as the field map of the presentation
                            // update. The route picker below uses the same call with route_id
                            // alone.
                            app.repositories.regularLines.updatePresentation(it.id, line.id, request.fields(), line.editToken.orEmpty())
                        }
                    },
                    onPickImage = { slot ->
                        pendingImageSlot.value = slot
                        imageLauncher.launch("image/*")
                    },
                    onSaveCalendar = { calendar ->
                        lineAction("Kalendář se nepodařilo uložit.", "Kalendář je uložený.") {
                            app.repositories.regularLines.updateCalendar(it.id, line.id, calendar, line.editToken.orEmpty())
                        }
                    },
                    onAddTrain = {
                        lineAction("Spoj se nepodařilo přidat.", "Spoj je přidaný.") {
                            app.repositories.regularLines.addTrain(it.id, line.id, line.editToken.orEmpty())
                        }
                    },
                    onCopyTrain = { trainId, offsetMinutes -> LineSaveAction(app, organization, selectedLine, busy, mutableStateOf(false), error, message, scope, 0)(trainId, offsetMinutes) },
                    onDeleteTrain = { trainId ->
                        lineAction("Spoj se nepodařilo smazat.", "Spoj je smazaný.") {
                            app.repositories.regularLines.deleteTrain(it.id, line.id, trainId, line.editToken.orEmpty())
                        }
                    },
                    onSaveTrain = { trainId, request -> LineSaveAction(app, organization, selectedLine, busy, mutableStateOf(false), error, message, scope, 1)(trainId, request) },
                    onLineAction = { action ->
                        lineAction("Akci se nepodařilo provést.", "Hotovo.") {
                            app.repositories.regularLines.changeState(it.id, line.id, action, line.editToken.orEmpty())
                        }
                    },
                    onOpenTimetable = { onOpenTimetable?.invoke(line.id, line.timetablePdfUrl) },
                    onDeleteLine = { showDeleteLineDialog.value = true },
                    onClose = handleBack,
                )
            }
        }
    }

    // Lists routes from choices as "name · start → end". When sourceName is not blank, " · source
    // / network" is appended, for example "A · X → Y · S / N".
    if (showRoutePicker.value) {
        val routes = choices.value.routes
        val routeOptions = ArrayList<Pair<String, String>>(routes.size)
        for (route in routes) {
            val source = route.sourceName.takeUnless { it.isBlank() }
            val sourceSuffix = (if (source != null) " · $source / ${route.networkName}" else null) ?: ""
            routeOptions.add(route.id to "${route.name} · ${route.startName} → ${route.endName}" + sourceSuffix)
        }
        RoutePickerDialog(
            routeOptions,
            busy.value,
            onDismiss = { if (!busy.value) showRoutePicker.value = false },
            error = error.value,
            onSelect = { routeId ->
                val org = organization
                if (org != null) {
                    // Loading a route into the planner raises busy and clears both error fields
                    // first. The loaded editor is shown through routeEditor below.
                    busy.value = true
                    error.value = null
                    routeEditorError.value = null
                    scope.launch {
                        try {
                            routeEditor.value = app.repositories.routePlanning.editor(org.id, routeId)
                        } catch (e: Exception) {
                            error.value = errorText("Trasu se nepodařilo otevřít.", e)
                        } finally {
                            busy.value = false
                        }
                    }
                }
            },
            onConfirm = { routeId, _, _ ->
                val org = organization
                val line = selectedLine.value
                // A new route (no route id) is made in the network's route planner, which the new
                // route question opens.
                if (routeId == null) {
                    // The picker closes and nothing is saved yet.
                    showRoutePicker.value = false
                    showNewRouteDialog.value = true
                } else if (org != null && line != null) {
                    showRoutePicker.value = false
                    // Applying an existing route is a presentation update of route_id alone, and
                    // the returned detail replaces the open line.
                    runLineAction(scope, busy, error, message, choices, selectedLine, "Trasu se nepodařilo změnit.", "Trasa je změněná.") {
                        app.repositories.regularLines.updatePresentation(org.id, line.id, mapOf("route_id" to routeId), line.editToken.orEmpty())
                    }
                }
            },
        )
    }

    // The route editor overlays the screen whenever both an editor and an organization are
    // present.
    val editor = routeEditor.value
    if (editor != null && organization != null) {
        ManagedRouteEditorScreen(
            organization.id,
            app.repositories.routePlanning,
            editor,
            null,
            busy.value,
            routeEditorError.value,
            {
                // Closing is ignored while busy. Otherwise it drops the editor and any pending
                // callback.
                if (!busy.value) {
                    routeEditor.value = null
                    routeSelectedCallback.value = null
                }
            },
        ) { routeId ->
            routeEditor.value = null
            // A saved route id is kept for the confirmation dialog below instead of being applied
            // directly.
            savedRouteId.value = routeId
        }
    }

    // The confirmation appears only after the editor is gone, so the two are never shown at once.
    val pendingRouteId = savedRouteId.value?.takeIf { routeEditor.value == null }
    if (pendingRouteId != null) {
        AlertDialog(
            onDismissRequest = {
                if (!busy.value) {
                    savedRouteId.value = null
                    routeSelectedCallback.value = null
                }
            },
            confirmButton = {
                TextButton(
                    enabled = !busy.value,
                    onClick = {
                        busy.value = true
                        scope.launch {
                            try {
                                // On failure savedRouteId stays set, so the dialog stays open with
                                // the error in its text and can be confirmed again.
                                reloadChoicesAfterRouteSaved(
                                    organization,
                                    app,
                                    choices,
                                    routeSelectedCallback,
                                    savedRouteId,
                                    routeEditor,
                                    routeEditorError,
                                    message,
                                    pendingRouteId,
                                )
                            } catch (e: Exception) {
                                routeEditorError.value = errorText("Trasy se nepodařilo načíst.", e)
                            } finally {
                                busy.value = false
                            }
                        }
                    },
                ) { Text("Použít trasu") }
            },
            dismissButton = {
                TextButton(
                    enabled = !busy.value,
                    onClick = {
                        savedRouteId.value = null
                        routeSelectedCallback.value = null
                    },
                ) { Text("Zavřít") }
            },
            title = { Text("Trasa je uložená") },
            text = { routeEditorError.value?.let { Text(it, color = colorText) } },
        )
    }

    // The new route question only sets the draft ids, and the draft screen opens on the next
    // composition. routeDraftFrom gets the organization id and routeDraftTo the open line's id; if
    // either is null, the draft screen does not open.
    if (showNewRouteDialog.value) {
        AlertDialog(
            onDismissRequest = { showNewRouteDialog.value = false },
            confirmButton = {
                TextButton(
                    enabled = !busy.value,
                    onClick = {
                        showNewRouteDialog.value = false
                        routeDraftFrom.value = organization?.id
                        routeDraftTo.value = selectedLine.value?.id
                    },
                ) { Text("Pokračovat") }
            },
            dismissButton = { TextButton(onClick = { showNewRouteDialog.value = false }) { Text("Zrušit") } },
            title = { Text("Nová trasa") },
            text = { Text("Otevřít plánovač nové trasy?") },
        )
    }

    // Deletion is guarded by saving, not busy, although the confirm button itself checks busy.
    if (showDeleteLineDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteLineDialog.value = false },
            confirmButton = {
                TextButton(
                    enabled = !busy.value,
                    onClick = {
                        showDeleteLineDialog.value = false
                        val org = organization
                        val line = selectedLine.value
                        if (org != null && line != null) {
                            markSaving(saving, true)
                            error.value = null
                            scope.launch {
                                try {
                                    app.repositories.regularLines.deleteLine(org.id, line.id, line.editToken.orEmpty())
                                    // Clearing the selection returns to the list, which is then
                                    // reloaded.
                                    selectedLine.value = null
                                    // loadRegularLines clears the message synchronously, so the
                                    // deletion notice is set after that call to stay visible. A
                                    // failure of the reload itself goes to error.
                                    loadRegularLines(org, scope, loading, error, message, app, lineList, choices) { }
                                    message.value = "Linka je smazaná."
                                } catch (e: Exception) {
                                    error.value = errorText("Linku se nepodařilo smazat.", e)
                                } finally {
                                    markSaving(saving, false)
                                }
                            }
                        }
                    },
                ) { Text("Smazat", color = colorText) }
            },
            dismissButton = { TextButton(onClick = { showDeleteLineDialog.value = false }) { Text("Zrušit") } },
            title = { Text("Smazat linku?") },
            text = { Text("Linka bude odstraněna.") },
        )
    }

    // Creating sends the fixed title "Nová linka" with two empty strings. The returned detail
    // becomes selectedLine, so the editor opens on the new line.
    if (showCreateLineDialog.value) {
        AlertDialog(
            onDismissRequest = { if (!busy.value) showCreateLineDialog.value = false },
            confirmButton = {
                TextButton(
                    enabled = !busy.value,
                    onClick = {
                        showCreateLineDialog.value = false
                        val org = organization
                        if (org != null) {
                            runLineAction(scope, busy, error, message, choices, selectedLine, "Linku se nepodařilo vytvořit.", "Linka je vytvořená.") {
                                app.repositories.regularLines.create(org.id, "Nová linka", "", "")
                            }
                        }
                    },
                ) { Text("Vytvořit") }
            },
            dismissButton = {
                TextButton(enabled = !busy.value, onClick = { showCreateLineDialog.value = false }) { Text("Zrušit") }
            },
            title = { Text("Nová linka") },
            text = { Text("Vytvořit novou pravidelnou linku?") },
        )
    }
}

/**
 * Puts a server detail on screen. Choices are replaced only when the detail carries them;
 * otherwise the previous choices stay. Replacing selectedLine changes the revision and edit token,
 * which resets every draft keyed on them. A null successMessage clears any message shown.
 */
private fun applyLineDetail(
    choices: MutableState<RegularLineChoicesDto>,
    selectedLine: MutableState<RegularLineDetailDto?>,
    error: MutableState<String?>,
    message: MutableState<String?>,
    detail: RegularLineDetailDto,
    successMessage: String?,
) {
    val detailChoices = detail.choices
    if (detailChoices != null) {
        choices.value = detailChoices
    }
    selectedLine.value = detail
    error.value = null
    message.value = successMessage
}

/**
 * markSaving, isBusy and markBusy are plain reads and writes of the state passed in.
 */
private fun markSaving(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isBusy(state: MutableState<Boolean>): Boolean = state.value

private fun markBusy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reloads the open line after the route draft closes, and does nothing without an organization or
 * an open line. It passes no success message, so any current message is cleared.
 */
private fun refreshSelectedLine(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    selectedLine: MutableState<RegularLineDetailDto?>,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    choices: MutableState<RegularLineChoicesDto>,
    message: MutableState<String?>,
) {
    if (organization != null) {
        val current = selectedLine.value
        if (current != null) {
            markSaving(saving, true)
            error.value = null
            scope.launch {
                try {
                    val detail = application.repositories.regularLines.detail(organization.id, current.id)
                    applyLineDetail(choices, selectedLine, error, message, detail, null)
                } catch (e: Exception) {
                    error.value = errorText("Linku se nepodařilo načíst.", e)
                } finally {
                    markSaving(saving, false)
                }
            }
        }
    }
}

/**
 * Fetches a line's detail and shows it, guarded by saving, and does nothing without an
 * organization. Both callers pass no success message, so a successful open clears the message.
 */
private fun openRegularLine(
    organization: OrganizationEntity?,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    application: M131Application,
    lineId: String,
    successMessage: String?,
    choices: MutableState<RegularLineChoicesDto>,
    selectedLine: MutableState<RegularLineDetailDto?>,
    lineList: MutableState<RegularLineListDto?>,
    message: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    if (organization == null) {
        return
    }
    markSaving(saving, true)
    error.value = null
    scope.launch {
        try {
            val detail = application.repositories.regularLines.detail(organization.id, lineId)
            applyLineDetail(choices, selectedLine, error, message, detail, successMessage)
        } catch (e: Exception) {
            error.value = errorText("Linku se nepodařilo otevřít.", e)
        } finally {
            markSaving(saving, false)
        }
    }
}

/**
 * A checkbox list over members. Ids are compared as strings of member.id. Each change reports a
 * new list to onChange instead of editing selectedIds. Unchecking uses list minus, which removes
 * only the first matching entry.
 */
@Composable
internal fun MemberRolePicker(
    title: String,
    members: ArrayList<RegularLineMemberChoiceDto>,
    selectedIds: List<String>,
    enabled: Boolean,
    onChange: (List<String>) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(title, color = colorAccent, fontWeight = FontWeight.SemiBold)
        // With no members, this notice is shown and the loop below draws nothing.
        if (members.isEmpty()) {
            Text("Nikdo s touto rolí není aktivní.", color = colorMuted)
        }
        for (member in members) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = selectedIds.contains(member.id.toString()),
                    onCheckedChange = { checked ->
                        onChange(if (checked) selectedIds + member.id.toString() else selectedIds - member.id.toString())
                    },
                    enabled = enabled,
                )
                Text(member.name)
            }
        }
    }
}

/**
 * Like IntField, but nullable: an empty or non-numeric text reports null, so clearing the field
 * removes the value.
 */
@Composable
private fun OptionalIntField(value: Int?, enabled: Boolean, onChange: (Int?) -> Unit) {
    var text by remember(value) { mutableStateOf(value?.toString() ?: "") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onChange(it.toIntOrNull())
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text("Přechod času (fold)") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * Operation tab: pick a train, then edit its consist, crew and publishing flags. It uses the same
 * selection rule as TimetableEditor but keeps its own selection state.
 */
@Composable
internal fun OperationEditor(
    detail: RegularLineDetailDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onSaveTrain: (String, RegularLineTrainRequest) -> Unit,
) {
    // Starts with the first train and resets when another line opens.
    var selectedTrainId by remember(detail.id) { mutableStateOf(detail.trains.firstOrNull()?.id) }
    val trainIds = detail.trains.map { it.id }
    // Keyed on the list of train ids. When the selected train no longer exists, the first train,
    // or null, is chosen. Until this effect runs, train below is null for one frame and the
    // placeholder text shows.
    LaunchedEffect(trainIds) {
        if (detail.trains.none { it.id == selectedTrainId }) {
            selectedTrainId = detail.trains.firstOrNull()?.id
        }
    }
    val train = detail.trains.firstOrNull { it.id == selectedTrainId }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TrainSelector(detail.trains, selectedTrainId, saving, { selectedTrainId = it })
        if (train == null) {
            Text("Provoz lze nastavit po přidání spoje v kroku Jízdní řád.")
        } else {
            RegularLineTrainDetails(detail, train, choices, saving, onSaveTrain)
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Edits the consist, driver and publishing flags of one train as a draft built by toTrainRequest.
 * The draft resets under the same keys as the timetable draft, and save sends the whole request.
 */
@Composable
private fun RegularLineTrainDetails(
    dto: RegularLineDetailDto,
    train: RegularLineTrainDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onSave: (String, RegularLineTrainRequest) -> Unit,
) {
    var request by remember(train.id, dto.revision, dto.editToken) { mutableStateOf(train.toTrainRequest(dto)) }
    var error by remember(train.id, dto.revision, dto.editToken) { mutableStateOf<String?>(null) }
    SectionCard("Souprava a posádka") {
        DropdownField(
            label = "Souprava",
            selected = request.consistId.orEmpty(),
            options = choices.consists.map { it.id to it.name },
            enabled = !saving,
            onSelected = { request = request.copy(consistId = it) },
        )
        // Only members flagged isDriver are offered, and the field shows the first driver id.
        // Choosing one replaces driverIds with a one-element list holding that id parsed as a
        // Long.
        DropdownField(
            label = "Posádka",
            selected = request.driverIds.firstOrNull()?.toString().orEmpty(),
            options = choices.members.filter { it.isDriver }.map { it.id.toString() to it.name },
            enabled = !saving,
            onSelected = { request = request.copy(driverIds = listOf(it.toLong())) },
        )
    }
    SectionCard("Rezervace a platnost") {
        BooleanRow("Rezervace otevřeny", request.reservationsOpen, !saving) { request = request.copy(reservationsOpen = it) }
        BooleanRow("Zveřejněno", request.isPublished, !saving) { request = request.copy(isPublished = it) }
    }
    error?.let { Text(it, color = colorText) }
    Button(
        onClick = {
            error = null
            onSave(train.id, request)
        },
        enabled = !saving,
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Uložit spoj") }
}

/**
 * Presentation tab. Every field of dto.offering, and the route id, is its own state with the same
 * reset keys. They are collected into one RegularLineOfferingRequest only on save.
 */
@Composable
private fun RegularLineOfferingSection(
    application: M131Application,
    organizationId: String?,
    dto: RegularLineDetailDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onSave: (RegularLineOfferingRequest) -> Unit,
    onPickImage: (String) -> Unit,
    onManageRoutes: (String) -> Unit,
) {
    val offering = dto.offering
    var title by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.title) }
    var routeId by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(dto.routeId) }
    var summary by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.summary) }
    var description by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.description) }
    var experienceProgram by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.experienceProgram) }
    var practicalInfo by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.practicalInfo) }
    var contactEmail by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.contactEmail) }
    var contactPhone by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.contactPhone) }
    var marketingSmsText by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.marketingSmsText) }
    var publishFrom by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.publishFrom) }
    // A null publishUntil is edited as an empty string, and on save a blank value goes back as
    // null.
    var publishUntil by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.publishUntil ?: "") }
    var familyFriendly by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.familyFriendly) }
    var refreshmentsAvailable by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.refreshmentsAvailable) }
    var eveningRide by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.eveningRide) }
    var wheelchairAccessible by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.wheelchairAccessible) }
    var bicycleAllowed by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.bicycleAllowed) }
    var strollerAllowed by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.strollerAllowed) }
    var dogAllowed by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.dogAllowed) }
    var supportEnabled by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.supportEnabled) }
    var showInArchive by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf(offering.showInArchive) }
    var error by remember(dto.id, dto.revision, dto.editToken) { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionCard("Veřejná prezentace") {
            OutlinedTextField(title, { title = it }, enabled = !saving, label = { Text("Název nabídky") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            DropdownField(
                "Přímá trasa",
                routeId,
                choices.routes.map { it.id to "${it.name} · ${it.startName} → ${it.endName}" },
                !saving,
            ) { routeId = it }
            // Passes the route id chosen in the dropdown, which may not be saved yet, to
            // onManageRoutes.
            OutlinedButton(onClick = { onManageRoutes(routeId) }, enabled = !saving, modifier = Modifier.fillMaxWidth()) { Text("Spravovat trasy") }
            OutlinedTextField(summary, { summary = it }, enabled = !saving, label = { Text("Krátký popis") }, minLines = 2, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(description, { description = it }, enabled = !saving, label = { Text("Podrobný popis") }, minLines = 5, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(experienceProgram, { experienceProgram = it }, enabled = !saving, label = { Text("Program zážitku") }, minLines = 3, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(practicalInfo, { practicalInfo = it }, enabled = !saving, label = { Text("Praktické informace") }, minLines = 3, modifier = Modifier.fillMaxWidth())
        }
        SectionCard("Obrázky") {
            // Shows the saved URL. Picking a file reports the slot "cover", and the upload result
            // replaces the detail.
            OfferingImageField("Titulní obrázek", offering.heroImageUrl, "cover", saving, onPickImage)
        }
        SectionCard("Kontakt a zveřejnění") {
            OutlinedTextField(contactEmail, { contactEmail = it }, enabled = !saving, singleLine = true, label = { Text("E-mail") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(contactPhone, { contactPhone = it }, enabled = !saving, singleLine = true, label = { Text("Telefon") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(marketingSmsText, { marketingSmsText = it }, enabled = !saving, label = { Text("Text SMS") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(publishFrom, { publishFrom = it }, enabled = !saving, singleLine = true, label = { Text("Zveřejnit od (RRRR-MM-DD)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(publishUntil, { publishUntil = it }, enabled = !saving, singleLine = true, label = { Text("Zveřejnit do (RRRR-MM-DD)") }, modifier = Modifier.fillMaxWidth())
        }
        SectionCard("Vlastnosti pro cestující") {
            BooleanRow("Vhodné pro rodiny", familyFriendly, !saving) { familyFriendly = it }
            BooleanRow("Občerstvení", refreshmentsAvailable, !saving) { refreshmentsAvailable = it }
            BooleanRow("Večerní jízda", eveningRide, !saving) { eveningRide = it }
            BooleanRow("Bezbariérový přístup", wheelchairAccessible, !saving) { wheelchairAccessible = it }
            BooleanRow("Jízdní kola", bicycleAllowed, !saving) { bicycleAllowed = it }
            BooleanRow("Kočárky", strollerAllowed, !saving) { strollerAllowed = it }
            BooleanRow("Psi", dogAllowed, !saving) { dogAllowed = it }
            BooleanRow("Podpora", supportEnabled, !saving) { supportEnabled = it }
            BooleanRow("Zobrazit v archivu", showInArchive, !saving) { showInArchive = it }
        }
        error?.let { Text(it, color = colorText) }
        // A blank title stops the save and shows an error. No other field is checked here.
        Button(
            onClick = {
                if (title.isBlank()) {
                    error = "Zadejte název nabídky."
                } else {
                    error = null
                    onSave(
                        RegularLineOfferingRequest(
                            title = title,
                            routeId = routeId,
                            summary = summary,
                            description = description,
                            experienceProgram = experienceProgram,
                            practicalInfo = practicalInfo,
                            contactEmail = contactEmail,
                            contactPhone = contactPhone,
                            marketingSmsText = marketingSmsText,
                            publishFrom = publishFrom,
                            publishUntil = publishUntil.ifBlank { null },
                            familyFriendly = familyFriendly,
                            refreshmentsAvailable = refreshmentsAvailable,
                            eveningRide = eveningRide,
                            wheelchairAccessible = wheelchairAccessible,
                            bicycleAllowed = bicycleAllowed,
                            strollerAllowed = strollerAllowed,
                            dogAllowed = dogAllowed,
                            supportEnabled = supportEnabled,
                            showInArchive = showInArchive,
                        )
                    )
                }
            },
            enabled = !saving,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Uložit nabídku") }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Activation tab: shows the train summary and any validation errors, and sends the action strings
 * "activate", "pause" and "sync" to onAction. Each button appears only when the detail allows that
 * action.
 */
@Composable
private fun ActivationSection(
    detail: RegularLineDetailDto,
    saving: Boolean,
    onAction: (String) -> Unit,
    onOpenTimetable: () -> Unit,
    onDeleteLine: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
            Text(detail.title, modifier = Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
        }
        SectionCard("Souhrn spojů") {
            detail.trains.forEach { Text(trainLabel(it)) }
        }
        // The success note shows exactly when the server reports no validation errors, whatever
        // canActivate says.
        if (!detail.validationErrors.isEmpty()) {
            SectionCard("Co ještě doplnit") {
                detail.validationErrors.forEach { Text("• $it", color = colorText) }
            }
        } else {
            Text("Linka splňuje podmínky pro aktivaci.", color = colorLineSuccess, fontWeight = FontWeight.Bold)
        }
        if (detail.canActivate) {
            Button(
                onClick = { onAction("activate") },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving && detail.canActivate,
            ) { Text("Aktivovat linku") }
        }
        if (detail.canPause) {
            OutlinedButton(onClick = { onAction("pause") }, modifier = Modifier.fillMaxWidth(), enabled = !saving) { Text("Pozastavit linku") }
        }
        if (detail.canSync) {
            OutlinedButton(onClick = { onAction("sync") }, modifier = Modifier.fillMaxWidth(), enabled = !saving) { Text("Synchronizovat") }
        }
        // The PDF button needs a non-blank timetablePdfUrl.
        if (!detail.timetablePdfUrl.isBlank()) {
            OutlinedButton(onClick = onOpenTimetable, modifier = Modifier.fillMaxWidth(), enabled = !saving) { Text("Otevřít jízdní řád (PDF)") }
        }
        HorizontalDivider()
        TextButton(onClick = onDeleteLine, modifier = Modifier.fillMaxWidth(), enabled = !saving) { Text("Smazat linku", color = colorText) }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A titled card whose content runs in a ColumnScope with 8 dp spacing.
 */
@Composable
private fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            content()
        }
    }
}

/**
 * Shows the message card and the error card independently; a null value hides its card.
 */
@Composable
private fun StatusMessages(message: String?, error: String?) {
    if (message != null) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
        ) { Text(message, modifier = Modifier.padding(12.dp)) }
    }
    if (error != null) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) { Text(error, modifier = Modifier.padding(12.dp)) }
    }
}

/**
 * One stop of the train in a card, drawn by the [StopRequestCard]; keys of the form
 * "<position>:arrival-time" and the like name the fields typed by hand: a typed time keeps its own
 * day offset and a typed field is not filled on focus. [onTimeChange] gets the field an edit
 * changes, [onChange] the changed stop.
 */
@Composable
private fun StopCard(
    request: RegularLineStopRequest,
    stopName: String,
    arrival: StopTimeState,
    departure: StopTimeState,
    invalidFields: Set<String>,
    saving: Boolean,
    onTimeChange: (String) -> Unit,
    onChange: (RegularLineStopRequest) -> Unit,
) {
    // Flags are looked up by position; for example, position 3 checks "3:arrival-time" and
    // "3:arrival-day".
    val arrivalTimeInvalid = invalidFields.contains("${request.position}:arrival-time")
    val arrivalDayInvalid = invalidFields.contains("${request.position}:arrival-day")
    val departureTimeInvalid = invalidFields.contains("${request.position}:departure-time")
    val departureDayInvalid = invalidFields.contains("${request.position}:departure-day")
    Card(modifier = Modifier.fillMaxWidth()) {
        StopRequestCard(
            request, stopName, saving, { onChange(it as RegularLineStopRequest) }, arrivalTimeInvalid, arrival, { onTimeChange(it as String) },
            arrivalDayInvalid, departureTimeInvalid, departure, departureDayInvalid,
        ).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The label takes all remaining width, so the switch sits at the end of the row.
 */
@Composable
private fun BooleanRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/**
 * Timetable tab: train selection with an add button, the stop editor for the chosen train, and
 * copy and delete actions with their own dialogs.
 */
@Composable
private fun TimetableEditor(
    detail: RegularLineDetailDto,
    choices: RegularLineChoicesDto,
    saving: Boolean,
    onAddTrain: () -> Unit,
    onCopyTrain: (String, Int) -> Unit,
    onDeleteTrain: (String) -> Unit,
    onSaveTrain: (String, RegularLineTrainRequest) -> Unit,
) {
    var selectedTrainId by remember(detail.id) { mutableStateOf(detail.trains.firstOrNull()?.id) }
    val trainIds = detail.trains.map { it.id }
    // Same rule as in OperationEditor: a selection that disappears moves to the first train.
    LaunchedEffect(trainIds) {
        if (detail.trains.none { it.id == selectedTrainId }) {
            selectedTrainId = detail.trains.firstOrNull()?.id
        }
    }
    val train = detail.trains.firstOrNull { it.id == selectedTrainId }
    // The dialog state is keyed on the selected train, so switching trains closes the copy dialog
    // and resets the offset to "0".
    var showCopyDialog by remember(train?.id) { mutableStateOf(false) }
    var copyOffset by remember(train?.id) { mutableStateOf("0") }
    var copyError by remember(train?.id) { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TrainSelector(detail.trains, selectedTrainId, saving, { selectedTrainId = it }, onAddTrain)
        if (train == null) {
            Text("Přidejte první spoj. Zastávky se převezmou ze zvolené trasy.")
        } else {
            TrainTimetableEditor(detail, train, choices, saving, onSaveTrain)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedButton(onClick = { showCopyDialog = true }, modifier = Modifier.weight(1f), enabled = !saving) { Text("Kopírovat spoj") }
                // The confirmation state lives inside the Row and is keyed on the train id.
                var confirmDelete by remember(train.id) { mutableStateOf(false) }
                OutlinedButton(onClick = { confirmDelete = true }, modifier = Modifier.weight(1f), enabled = !saving) { Text("Smazat spoj") }
                if (confirmDelete) {
                    AlertDialog(
                        onDismissRequest = { confirmDelete = false },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    confirmDelete = false
                                    onDeleteTrain(train.id)
                                },
                            ) { Text("Smazat", color = colorText) }
                        },
                        dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Zrušit") } },
                        title = { Text("Smazat spoj?") },
                        text = { Text("Spoj bude z linky odstraněn.") },
                    )
                }
            }
            if (showCopyDialog) {
                // The offset is trimmed and parsed as whole minutes. " -30 " gives -30 and "15"
                // gives 15, while text such as "1.5" or "abc" shows an error and keeps the dialog
                // open.
                AlertDialog(
                    onDismissRequest = { showCopyDialog = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                val minutes = copyOffset.trim().toIntOrNull()
                                if (minutes == null) {
                                    copyError = "Zadejte posun v minutách."
                                } else {
                                    showCopyDialog = false
                                    onCopyTrain(train.id, minutes)
                                }
                            },
                        ) { Text("Kopírovat") }
                    },
                    dismissButton = { TextButton(onClick = { showCopyDialog = false }) { Text("Zrušit") } },
                    title = { Text("Kopírovat spoj") },
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedTextField(
                                value = copyOffset,
                                onValueChange = { copyOffset = it },
                                singleLine = true,
                                label = { Text("Posun v minutách") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                modifier = Modifier.fillMaxWidth(),
                            )
                            copyError?.let { Text(it, color = colorText) }
                        }
                    },
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}
