package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers of the recurring-service (pravidelné spoje) screens. */
object RecurringScheduleComponents {
    /** ComposableSectionInvoker 3: a whole-number field showing [text]; only digits reach [onChange]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NumericTextField(changed: Int, defaults: Int, modifier: androidx.compose.ui.Modifier, onChange: M5.c_2, text: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) {
            androidx.compose.material3.OutlinedTextField(text, { if (it.all(Char::isDigit)) onChange(it) }, modifier, enabled = enabled, singleLine = true,
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number))
        }

    /** DeferredAction kind 2 (see [RecurringServicePanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RecurringServiceDialogs(changed: Int, onClose: () -> Any?, onConfirm: () -> Any?, application: cz.valrator.kontrola.M131Application, title: String?, text: String?, note: String?, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { RecurringServicePanel(onClose, onConfirm, title, text, note, enabled) }

    const val defaultIntValue = 0

    /** The tint of the remove icons in the service dialogs, as a packed Compose colour (the app's error red). */
    @JvmField
    val surfaceColor: Long = Color(0xFFB3261E).value.toLong()

    @JvmStatic
    fun wrapError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    /** A whole-number field (DetailContentLambda kind 0): the built [app.ui2.NumberLabel] with [value]; no label is passed, so it has none. */
    @JvmStatic
    fun NumberLabel(value: Int, enabled: Boolean, modifier: androidx.compose.ui.Modifier, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.NumberLabel(value, enabled, "", modifier) { onChange(it) } }

    /** [ExceptionsSection] in the form ComposeActionDispatcher 1 calls it: the callbacks as Java hands them, an explicit composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ExceptionsSection(items: List<*>, editor: ExceptionForm?, editable: Boolean, saving: Boolean, onChange: M5.c_2, onSave: M5.c_2,
                          onDelete: M5.c_2, onOpen: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ExceptionsSection(items as List<Any?>, editor, editable, saving, { onChange.invoke(it) }, { onSave.invoke(it) }, { onDelete.invoke(it) }, { onOpen.invoke(it) }) }

    /**
     * A service's date exceptions with the form of a new one (LayoutItemContent; see [RecurringExceptions]):
     * [editable] offers removing and adding, [saving] disables them; [onOpen] opens a listed one or a new one
     * (none) in the form, [onChange] edits it, [onSave] saves it, [onDelete] removes a listed one.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ExceptionsSection(
        items: List<Any?>, editor: ExceptionForm?, editable: Boolean, saving: Boolean,
        onChange: (Any?) -> Unit, onSave: (Any?) -> Unit, onDelete: (Any?) -> Unit, onOpen: (Any?) -> Unit,
    ) = RecurringSection("Výjimky") {
        RecurringExceptions(items.filterIsInstance<cz.valrator.kontrola.data.ManagedRecurringExceptionDto>(), editor, !editable, saving, onChange, onSave, onDelete, onOpen)
    }

    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun `access$booleanAtEnabled`(state: MutableState<Boolean>): Boolean = state.value

    /** Closes the service editor: the selection, its editor data and both messages are cleared. */
    @JvmStatic
    fun resetFormState(
        selectedState: MutableState<*>,
        pageState: MutableState<*>,
        resultState: MutableState<*>,
        dataState: MutableState<*>,
        sortState: MutableState<*>,
        searchState: MutableState<*>,
        errorState: MutableState<String?>,
        successState: MutableState<String?>,
    ) {
        for (state in listOf(selectedState, pageState, resultState, dataState, sortState, searchState)) {
            (state as MutableState<Any?>).value = null
        }
        errorState.value = null
        successState.value = null
    }

    /** Reloads the organization's recurring services for the event, showing loading meanwhile. */
    @JvmStatic
    fun reloadList(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        application: M131Application,
        organizationId: String,
        eventId: String,
        servicesState: MutableState<*>,
    ) {
        loadingState.value = true
        errorState.value = null
        scope.launch {
            loadManagedServices(
                application, organizationId, eventId,
                servicesState as MutableState<ManagedRecurringServiceListDto?>, errorState, loadingState,
            )
        }
    }

    @JvmStatic
    fun reloadServices(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        application: M131Application,
        organizationId: String,
        eventId: String,
        servicesState: MutableState<*>,
    ) = reloadList(scope, loadingState, errorState, application, organizationId, eventId, servicesState)

    /** The list with the items at the two positions exchanged; an index out of range leaves it as is. */
    @JvmStatic
    fun <T> swapItems(from: Int, to: Int, items: List<T>): List<T> {
        if (from !in items.indices || to !in items.indices) return items
        val result = items.toMutableList()
        val item = result[from]
        result[from] = result[to]
        result[to] = item
        return result
    }

    /** A text line; [highlighted] shows it bold in the primary colour. */
    @JvmStatic
    fun HighlightedText(changed: Int, text: String, composer: androidx.compose.runtime.Composer, highlighted: Boolean) =
        composeIn(composer) {
            androidx.compose.material3.Text(
                text,
                color = if (highlighted) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified,
                fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null,
            )
        }

    /** A drop-down of [options] under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun SelectionField(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }

    /** A schedule line, muted when not [enabled]. */
    @JvmStatic
    fun ScheduleRow(changed: Int, text: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { RowText(text, enabled) }

    /** The people under [label] with a checkbox each; a change hands the new list of selected ids to [onChange]. */
    @JvmStatic
    fun PersonSelectionList(label: String, people: List<*>, selectedIds: List<*>, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { CheckList(label, people, selectedIds, enabled, onChange) }

    /**
     * The event's recurring services (see [RecurringServiceList]): a tap hands the service's id to
     * [onOpen], [onCreate] starts a new one, [onReload] loads the list again.
     */
    @JvmStatic
    fun ServiceListSection(
        modifier: androidx.compose.ui.Modifier,
        list: ManagedRecurringServiceListDto?,
        loading: Boolean,
        readOnly: Boolean,
        saving: Boolean,
        error: String?,
        notice: String?,
        onOpen: (Any?) -> Any?,
        onCreate: () -> Any?,
        onReload: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composeIn(composer) { RecurringServiceList(modifier, list, loading, readOnly, saving, error, notice, onOpen, onCreate, onReload) }


    /**
     * The open recurring service (see [RecurringServiceEditor]) with its date exception in
     * [exceptionEditor], changed by [onExceptionChange] and saved by [onSaveException]; a listed one
     * is removed by [onDeleteException] (the screen confirms it first), as is [onForceSync]. [onPreview]
     * and the exception editor's other callbacks (date, time, open, clear) come from
     * ManagedRecurringContent; this editor edits the exception's fields itself.
     */
    @Composable
    @JvmStatic
    fun ServiceEditor(
        modifier: androidx.compose.ui.Modifier,
        service: cz.valrator.kontrola.data.ManagedRecurringServiceDto?,
        request: cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest,
        choices: cz.valrator.kontrola.data.ManagedRecurringChoicesDto,
        exceptions: List<cz.valrator.kontrola.data.ManagedRecurringExceptionDto>?,
        exceptionEditor: RecurringExceptionEditor?,
        preview: cz.valrator.kontrola.data.ManagedRecurringPreviewDto?,
        readOnly: Boolean,
        saving: Boolean,
        error: String?,
        notice: String?,
        onRequestChange: (Any?) -> Unit,
        onSave: () -> Unit,
        onStateChange: (String) -> Unit,
        onPreview: () -> Unit = {},
        onDelete: () -> Any?,
        onSelectDate: Any? = null,
        onSelectTime: Any? = null,
        onExceptionChange: ((Any?) -> Unit)? = null,
        onAddException: Any? = null,
        onSaveException: ((Any?) -> Unit)? = null,
        onClearException: Any? = null,
        onDeleteException: ((cz.valrator.kontrola.data.ManagedRecurringExceptionDto) -> Unit)? = null,
        onForceSync: (() -> Unit)? = null,
        onSync: () -> Unit = {},
        onOpenException: (Any?) -> Any? = {},
    ) = RecurringServiceEditor(modifier, service, request, choices, exceptions, exceptionEditor, preview, readOnly, saving, error, notice,
        onRequestChange, onSave, onStateChange, onPreview, onSync, onDelete, onExceptionChange, onOpenException, onSaveException, onDeleteException, onForceSync)

    /** [ServiceEditor] with the composer passed in, as its restart lambda (ManagedRecurringServiceContent) calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ServiceEditor(
        modifier: androidx.compose.ui.Modifier, service: cz.valrator.kontrola.data.ManagedRecurringServiceDto?,
        request: cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest, choices: cz.valrator.kontrola.data.ManagedRecurringChoicesDto,
        exceptions: List<*>?, exceptionEditor: RecurringExceptionEditor?, preview: cz.valrator.kontrola.data.ManagedRecurringPreviewDto?,
        readOnly: Boolean, saving: Boolean, error: String?, notice: String?, onRequestChange: Any?, onSave: Any?, onStateChange: Any?,
        onPreview: Any?, onDelete: Any?, onSelectDate: Any?, onSelectTime: Any?, onExceptionChange: Any?, onAddException: Any?,
        onSaveException: Any?, onClearException: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        ServiceEditor(modifier, service, request, choices, exceptions as List<cz.valrator.kontrola.data.ManagedRecurringExceptionDto>?,
            exceptionEditor, preview, readOnly, saving, error, notice, onRequestChange as (Any?) -> Unit, onSave as () -> Unit,
            onStateChange as (String) -> Unit, onPreview as () -> Unit, onDelete as () -> Any?, onSelectDate, onSelectTime,
            onExceptionChange as ((Any?) -> Unit)?, onAddException, onSaveException as ((Any?) -> Unit)?, onClearException)
    }

    /** One stop's arrival and departure fields (see [RecurringStopTimeRow]). */
    @JvmStatic
    fun StopTimeRow(
        index: Int,
        label: String,
        request: cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest,
        beforeArrival: RegularClockValue?,
        beforeDeparture: RegularClockValue?,
        manualFields: Set<*>,
        enabled: Boolean,
        onChange: (Any?) -> Any?,
        onTouched: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composeIn(composer) { RecurringStopTimeRow(index, label, request, beforeArrival, beforeDeparture, manualFields, enabled, onChange, onTouched) }


    /** A section's title with its content below. */
    @JvmStatic
    fun SectionTitle(title: String, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledSection(title, content) }


    /** One route leg of the service (see [RecurringRouteLegEditor]). */
    @JvmStatic
    fun RouteEditor(
        index: Int,
        leg: cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest,
        routes: List<*>,
        enabled: Boolean,
        manualFields: Set<*>,
        onChange: (Any?) -> Any?,
        onTouched: (Any?) -> Any?,
        onDestination: () -> Any?,
        onMoveUp: () -> Any?,
        onMoveDown: () -> Any?,
        onRemove: () -> Any?,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composeIn(composer) {
        RecurringRouteLegEditor(index, leg, routes, enabled, manualFields, onChange, onTouched, onDestination, onMoveUp, onMoveDown, onRemove, canMoveUp, canMoveDown)
    }
}
