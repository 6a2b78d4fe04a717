package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringChoicesDto
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringRouteChoiceDto
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import kotlinx.coroutines.launch

/**
 * After a save or a state change: the listed copy of the service gives way to [service] (a new one is
 * added to the list, [dataState]), and the editor's states (the service, its request, exceptions and
 * preview) take the saved service's values; [forceCreateState] (the service is new) is cleared.
 */
internal fun removeServiceFromList(
    dataState: MutableState<*>, existingState: MutableState<*>, summaryState: MutableState<*>,
    statusState: MutableState<*>, warningState: MutableState<*>, forceCreateState: MutableState<*>,
    service: ManagedRecurringServiceDto,
) {
    dataState.typed<ManagedRecurringServiceListDto?>().value = dataState.value?.let { list ->
        list as ManagedRecurringServiceListDto
        val others = list.results.filterNot { it.id == service.id }
        list.copy(count = list.count + (if (others.size == list.results.size) 1 else 0), results = others + service)
    }
    existingState.typed<ManagedRecurringServiceDto?>().value = service
    summaryState.typed<ManagedRecurringServiceWriteRequest?>().value = service.toWriteRequest()
    statusState.typed<List<ManagedRecurringExceptionDto>>().value = service.dateExceptions
    warningState.typed<ManagedRecurringPreviewDto?>().value = service.preview
    forceCreateState.typed<Boolean?>().value = false
}

/**
 * The recurring services of one event ([target], as DispatchingLambda's event action sets it): their
 * list (RecurringScheduleComponents.ServiceListSection) while no service is open, else the open or
 * new service in ServiceEditor. The states play the roles ManagedRecurringContent gives them: a new
 * service is started by RecurringServiceFormAction, opened by RecurringServiceActions, saved by
 * SaveRecurringServiceAction, activated or paused by ToggleServiceJob, removed by
 * RecurringServiceDeleter after a confirmation; a date exception is checked and saved by RecurringServiceActions (kind 0,
 * SaveManagedExceptionAction); the list is loaded by RecurringScheduleComponents.reloadList.
 */
@Composable
internal fun ManagedRecurringServicesScreen(application: M131Application, target: RecurringServicesTarget, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val s = remember(target) {
        object {
            val list = mutableStateOf<Any?>(null); val loading = mutableStateOf<Any?>(true)
            val error = mutableStateOf<Any?>(null); val notice = mutableStateOf<Any?>(null)
            val service = mutableStateOf<Any?>(null); val request = mutableStateOf<Any?>(null)
            val exceptions = mutableStateOf<Any?>(emptyList<ManagedRecurringExceptionDto>())
            val preview = mutableStateOf<Any?>(null); val isNew = mutableStateOf<Any?>(false)
            val saving = mutableStateOf<Any?>(false); val exceptionEditor = mutableStateOf<Any?>(null)
            val confirmation = mutableStateOf<Any?>(null)
        }
    }
    val organizationId = target.organizationId
    val eventId = target.eventId
    fun reload() = RecurringScheduleComponents.reloadList(scope, s.loading.typed(), s.error.typed(), application, organizationId, eventId, s.list)
    LaunchedEffect(target) { reload() }
    val request = s.request.value as ManagedRecurringServiceWriteRequest?
    val saving = s.saving.value == true
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            TextButton(onClick = {
                if (request == null) onBack()
                else RecurringScheduleComponents.resetFormState(s.service, s.request, s.exceptions, s.preview, s.isNew, s.saving, s.error.typed(), s.notice.typed())
            }) { Text("Zpět") }
            Text("Pravidelné spoje · ${target.title}", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        if (request == null) {
            RecurringServiceList(
                Modifier.padding(horizontal = 8.dp), s.list.value as ManagedRecurringServiceListDto?, s.loading.value == true,
                target.readOnly, saving, s.error.value as String?, s.notice.value as String?,
                onOpen = { id ->
                    RecurringServiceActions(scope, s.loading, s.error, s.notice, application, organizationId, eventId,
                        s.service, s.request, s.exceptions, s.preview, s.isNew)(id)
                },
                onCreate = { RecurringServiceFormAction(s.service, s.request, s.exceptions, s.preview, s.isNew, s.error, s.notice, 2)() },
                onReload = { reload() },
            )
        } else {
            val service = s.service.value as ManagedRecurringServiceDto?
            RecurringScheduleComponents.ServiceEditor(
                Modifier.padding(horizontal = 8.dp), service, request,
                (s.list.value as ManagedRecurringServiceListDto?)?.choices ?: ManagedRecurringChoicesDto(),
                s.exceptions.value as List<ManagedRecurringExceptionDto>?, s.exceptionEditor.value as RecurringExceptionEditor?,
                s.preview.value as ManagedRecurringPreviewDto?,
                target.readOnly, saving, s.error.value as String?, s.notice.value as String?,
                onRequestChange = { s.request.value = it; s.error.value = null; s.notice.value = null },
                onSave = SaveRecurringServiceAction({ reload() }, scope, application, organizationId, eventId, s.request.typed(),
                    s.service.typed(), s.error.typed(), s.saving.typed(), s.notice.typed(), s.isNew, s.list, s.exceptions, s.preview),
                onStateChange = { action ->
                    if (service != null) {
                        s.saving.value = true
                        s.error.value = null
                        scope.launch {
                            ToggleServiceJob(application, organizationId, eventId, service, action, { reload() }, s.list, s.service.typed(),
                                s.request, s.exceptions, s.preview, s.isNew, s.notice.typed(), s.error.typed(), s.saving.typed()).run()
                        }
                    }
                },
                onExceptionChange = { s.exceptionEditor.value = it; s.error.value = null },
                onSaveException = RecurringServiceActions({ reload() }, scope, application, organizationId, eventId, s.service, s.request,
                    s.error, s.saving, s.notice, s.exceptions, s.exceptionEditor),
                onPreview = SeatPlanActionReference(scope, s.service.typed(), s.saving.typed(), s.error.typed(), application, organizationId, eventId, s.preview, s.notice),
                onDelete = { s.confirmation.value = ServiceDeleteConfirmation },
                onDeleteException = { s.confirmation.value = DeleteExceptionData(it) },
                onForceSync = { s.confirmation.value = ServiceUpdateConfirmation },
                onSync = { updateRecurringService(scope, s.service, s.saving, s.error, s.notice, application, organizationId, eventId, { reload() },
                    s.list, s.request, s.exceptions, s.preview, s.isNew, false) },
                onOpenException = ValueUpdateAction(s.exceptionEditor, s.error, 4),
            )
        }
    }
    // A delete or a forced sync is confirmed first, then run by ActionContinuation's recurring-service
    // branch (label 6: RecurringServiceDeleter, DeleteRecurringExceptionCoroutine, updateRecurringService),
    // which closes the dialog.
    (s.confirmation.value as RecurringConfirmation?)?.let { confirmation ->
        AlertDialog(
            onDismissRequest = { s.confirmation.value = null },
            text = {
                Text(when (confirmation) {
                    is DeleteExceptionData -> "Odebrat výjimku ${confirmation.exception.serviceDate}?"
                    ServiceUpdateConfirmation -> "Vynutit synchronizaci? Ruční změny termínů nahradí série."
                    else -> "Smazat pravidelný spoj?"
                })
            },
            confirmButton = {
                TextButton(onClick = {
                    ActionContinuation({ reload() }, scope, application, organizationId, eventId, confirmation, s.confirmation, s.service,
                        s.saving, s.error, s.notice, s.list, s.request, s.exceptions, s.preview, s.isNew, s.exceptionEditor).invoke()
                }) { Text(when (confirmation) { is DeleteExceptionData -> "Odebrat"; ServiceUpdateConfirmation -> "Synchronizovat"; else -> "Smazat" }) }
            },
            dismissButton = { TextButton(onClick = { s.confirmation.value = null }) { Text("Zrušit") } },
        )
    }
}

/**
 * One recurring service in its editor: the lazy list of it (ManagedRecurringScreen) with
 * [error] and [notice] at its head; the state card ("Stav a synchronizace": [onPreview], activate or pause
 * by [onStateChange] with "activate" / "pause", while active [onSync] and [onForceSync]) while the service
 * exists, its changes not yet saved counting as a draft; the write request's sections (name and validity,
 * calendar, route legs, crew, capacity and publication), each change handed to [onRequestChange]; the
 * preview of its dates and its date exceptions (opened by [onOpenException], edited in [exceptionEditor]
 * by [onExceptionChange], saved by [onSaveException], removed by [onDeleteException]); "Uložit pravidelný
 * spoj" runs [onSave], "Smazat pravidelný spoj" [onDelete].
 */
@Composable
internal fun RecurringServiceEditor(
    modifier: Modifier, service: ManagedRecurringServiceDto?, request: ManagedRecurringServiceWriteRequest,
    choices: ManagedRecurringChoicesDto, exceptions: List<ManagedRecurringExceptionDto>?, exceptionEditor: RecurringExceptionEditor?,
    preview: ManagedRecurringPreviewDto?, readOnly: Boolean, saving: Boolean, error: String?, notice: String?,
    onRequestChange: (Any?) -> Unit, onSave: () -> Unit, onStateChange: (String) -> Unit, onPreview: () -> Unit, onSync: () -> Unit,
    onDelete: () -> Any?, onExceptionChange: ((Any?) -> Unit)?, onOpenException: (Any?) -> Any?, onSaveException: ((Any?) -> Unit)?,
    onDeleteException: ((ManagedRecurringExceptionDto) -> Unit)?, onForceSync: (() -> Unit)?,
) {
    val dates = remember(service?.id) { mutableStateOf<Any?>(request.exactDates.joinToString("\n")) }
    val capacity = remember(service?.id) { mutableStateOf<Any?>(request.reservationCapacity?.toString() ?: "") }
    val maximum = remember(service?.id) { mutableStateOf<Any?>(request.maxTicketsPerReservation.toString()) }
    val legFields = remember(service?.id) { mutableStateOf<Any?>(emptySet<String>()) }
    val draft = service != null && request != service.toWriteRequest()
    LazyColumn(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), content = ManagedRecurringScreen(
        readOnly, error, notice, service, draft, saving, onPreview,
        { onStateChange(if ((it as ManagedRecurringServiceDto).generationEnabled) "pause" else "activate") }, onSync, { onForceSync?.invoke() },
        request, { onRequestChange(it) }, dates, ArrayList(choices.routes), legFields, choices, capacity, maximum, preview,
        exceptions.orEmpty(), exceptionEditor, { onExceptionChange?.invoke(it) }, { onSaveException?.invoke(it) },
        { onDeleteException?.invoke(it as ManagedRecurringExceptionDto) }, onOpenException,
        onConfirm = {
            if (request.calendarMode == "exact_dates") onRequestChange(request.copy(exactDates = dateLines(dates.value as String)))
            onSave()
        },
        onDismiss = { onDelete() },
    ))
}

/** A service's date exceptions, each opened in the form by a tap ([onOpen]) and removable by [onDelete], then the form of a new one ([ExceptionForm]); nothing changes while [readOnly]. */
@Composable
internal fun RecurringExceptions(
    exceptions: List<ManagedRecurringExceptionDto>, editor: RecurringExceptionEditor?, readOnly: Boolean, saving: Boolean,
    onChange: ((Any?) -> Unit)?, onSave: ((Any?) -> Unit)?, onDelete: ((ManagedRecurringExceptionDto) -> Unit)?, onOpen: (Any?) -> Any?,
) {
    exceptions.forEach { exception ->
        Row {
            // A tap opens the listed exception in the form, saved by its id (ExceptionsSection's onOpen).
            Text("${exception.serviceDate} · ${exception.actionLabel.ifBlank { exception.action }} ${exception.reason}", Modifier.weight(1f).padding(top = 12.dp)
                .clickable(!readOnly && onChange != null && !saving) { onOpen(exception) })
            if (!readOnly && onDelete != null) TextButton(onClick = { onDelete(exception) }, enabled = !saving) { Text("Odebrat výjimku") }
        }
    }
    if (!readOnly && onChange != null) ExceptionForm(editor, saving, onChange, onSave, onOpen)
}

/** The exact dates typed one a line (or separated by commas). */
private fun dateLines(text: String): List<String> = text.split('\n', ',').map { it.trim() }.filter { it.isNotEmpty() }

/** A new date exception: "Přidat výjimku" opens it ([onOpen] with none); its date, whether the date is left out or added, and a reason. */
@Composable
private fun ExceptionForm(editor: RecurringExceptionEditor?, saving: Boolean, onChange: (Any?) -> Unit, onSave: ((Any?) -> Unit)?, onOpen: (Any?) -> Any?) {
    if (editor == null) {
        OutlinedButton(onClick = { onOpen(null) }, enabled = !saving) { Text("Přidat výjimku") }
        return
    }
    // The field setters (ReservationDraftCallback: date, reason up to 240 characters) and its action switch (FilterInvokeAction).
    val callback = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = onChange(p1) }
    OutlinedTextField(editor.serviceDate, ReservationDraftCallback(onChange, editor, 0), Modifier.fillMaxWidth(),
        label = { Text("Datum výjimky") }, singleLine = true)
    Row {
        CheckboxRow(checked = editor.action == "exclude", enabled = !saving, label = "Vynechat") { FilterInvokeAction(callback, editor, 0).invoke() }
        CheckboxRow(checked = editor.action == "include", enabled = !saving, label = "Přidat") { FilterInvokeAction(callback, editor, 1).invoke() }
    }
    OutlinedTextField(editor.reason, ReservationDraftCallback(onChange, editor, 1), Modifier.fillMaxWidth(), label = { Text("Důvod") }, singleLine = true)
    Row {
        Button(onClick = { onSave?.invoke(editor) }, enabled = !saving) { Text("Uložit výjimku") }
        TextButton(onClick = { onChange(null) }) { Text("Zrušit") }
    }
}

/**
 * The route legs of a recurring service (ManagedRecurringScreen's section between the calendar and
 * the crew): each leg in RecurringScheduleComponents.RouteEditor, a new one on the first of [routes]
 * with a stop time for each of its stops; a leg given another route takes that route's stops. Every
 * change hands the request with the new legs to [onRequestChange]; the stop time fields typed by
 * hand are kept in [manualFields]. Nothing can be changed while [readOnly] or [saving].
 */
/** A new leg's stop times: each stop of [route], in order, with no times yet (also ViewActionDispatcher's added route and ActionHandler2 kind 8's chosen one). */
internal fun recurringStopTimes(route: ManagedRecurringRouteChoiceDto) =
    route.stops.sortedBy { it.position }.map { ManagedRecurringStopTimeWriteRequest(position = it.position, stopId = it.id) }

class RecurringServiceContent(
    private val request: ManagedRecurringServiceWriteRequest,
    private val readOnly: Boolean,
    private val saving: Boolean,
    private val routes: List<*>,
    private val onRequestChange: (Any?) -> Any?,
    private val manualFields: MutableState<Any?>,
    private val kind: Int,
) {
    private val locked get() = readOnly || saving

    private fun stopsOf(routeId: String) = routes.filterIsInstance<ManagedRecurringRouteChoiceDto>().firstOrNull { it.id == routeId }
        ?.let(::recurringStopTimes).orEmpty()

    private fun withLegs(legs: List<ManagedRecurringRouteLegWriteRequest>) = onRequestChange(request.copy(routeLegs = legs))
    private val onLegs: (ManagedRecurringServiceWriteRequest) -> Unit = { onRequestChange(it) }

    @Composable
    fun Content() {
        RecurringSection("Trasa") {
            val legs = request.routeLegs
            val fields = manualFields.value as Set<*>? ?: emptySet<Any?>()
            legs.forEachIndexed { index, leg ->
                RecurringRouteLegEditor(
                    index, leg, routes, !locked, fields,
                    onChange = { changed -> withLegs(legs.toMutableList().also { it[index] = changed as ManagedRecurringRouteLegWriteRequest }) },
                    onTouched = { field -> manualFields.value = fields + "$index:$field" },
                    onDestination = ServiceEditAction(onLegs, request, index, 1),
                    onMoveUp = ServiceEditAction(onLegs, request, index, 2),
                    onMoveDown = ServiceEditAction(onLegs, request, index, 3),
                    onRemove = ServiceEditAction(request, onLegs, index),
                    canMoveUp = index > 0, canMoveDown = index < legs.size - 1,
                )
            }
            val first = routes.filterIsInstance<ManagedRecurringRouteChoiceDto>().firstOrNull()
            if (first == null) Text("Organizace nemá žádnou trasu.")
            else OutlinedButton(onClick = { withLegs(legs + ManagedRecurringRouteLegWriteRequest(routeId = first.id, stopTimes = stopsOf(first.id))) },
                enabled = !locked) { Text("Přidat úsek") }
        }
    }
}
