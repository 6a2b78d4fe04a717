package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Fields of the regular line train editor (number fields and check box rows). */
object RegularLineEditor {
    /** ComposableSectionInvoker 4: one calendar exception in the line's exception dialog (CalendarExceptionDialog). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExceptionRequestEditor(request: cz.valrator.kontrola.data.RegularLineExceptionRequest, saving: Boolean, onDismiss: M5.a_2, onSave: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { CalendarExceptionDialog(request, saving, { onDismiss() }) { onSave(it) } }

    /** ComposableSectionInvoker 5: the line's trains' operation (OperationEditor); [onSaveTrain] gets the train id and its request. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LineDetailEditor(detail: RegularLineDetailDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, saving: Boolean, onSaveTrain: M5.e, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { OperationEditor(detail, choices, saving) { id, request -> onSaveTrain(id, request) } }

    /** ScreenContent2 variant 3: a regular line's activation section: its name, the validation errors and, while not saving, the buttons of RegularLineEditor.kt's ActivationSection (that file stays out). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun activationSection(detail: cz.valrator.kontrola.data.RegularLineDetailDto, saving: Boolean, onAction: (Any?) -> Any?, onOpenTimetable: () -> Any?, onDeleteLine: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel(detail.title, listOf(detail.statusLabel) + detail.validationErrors.map { "• $it" }, *(if (saving) emptyArray() else arrayOf(
                "Aktivovat linku" to { onAction("activate") }, "Pozastavit linku" to { onAction("pause") }, "Synchronizovat" to { onAction("sync") },
                "Otevřít jízdní řád (PDF)" to onOpenTimetable, "Smazat linku" to onDeleteLine,
            )))
        }

    /** The line's operating calendar (DetailContentLambda kind 1): [RegularLineCalendarFields], its request handed to [onSave]. */
    @JvmStatic
    fun calendarSection(detail: cz.valrator.kontrola.data.RegularLineDetailDto, saving: Boolean, onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularLineCalendarFields(detail, saving) { onSave(it) } }

    /** DispatchCall 5: a stop of the line's train with its two editable fields ([StopRequestRow]). */
    @JvmStatic
    fun renderStopRequest(
        request: cz.valrator.kontrola.data.RegularLineStopRequest, name: String, first: StopField, second: StopField, selection: Set<*>, enabled: Boolean,
        onChange: Functions.Function1, onSelect: Functions.Function1, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { StopRequestRow(request, name, first, second, selection, enabled, onChange, onSelect) }

    /** DeferredAction kind 3 (see [RegularLineTrainsPanel]); the choices and the other callbacks are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trainsSection(detail: cz.valrator.kontrola.data.RegularLineDetailDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, editable: Boolean, onAdd: () -> Any?, onEdit: Function2<*, *, *>, onSelect: (Any?) -> Any?, onMove: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularLineTrainsPanel(detail, editable, onAdd) }

    /** ActionDispatcher2 kind 5 (see [RouteChooserPanel]); [onPick] is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun routeChooser(routes: java.util.ArrayList<*>, busy: Boolean, onClose: () -> Any?, chosen: String?, onSelect: (Any?) -> Any?, onPick: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RouteChooserPanel(routes, busy, chosen, onClose, onSelect) }

    /** ActionRouter: the members under the title, each with 'Odebrat' while editable; the choices are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun memberList(changed: Int, onRemove: (Any?) -> Any?, title: String?, members: java.util.ArrayList<*>, choices: List<*>, composer: androidx.compose.runtime.Composer, editable: Boolean) =
        composeIn(composer) { PassedPanel(title, if (editable) emptyList() else members.map { "$it" }, *members.filter { editable }.map { "Odebrat $it" to { onRemove(it) } }.toTypedArray()) }

    /** ActionRouter: a photo's title, address and note; 'Vybrat fotografii' while not busy. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun photoSection(title: String?, url: String?, note: String?, busy: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(title, listOf(url, note), *(if (busy) emptyArray() else arrayOf("Vybrat fotografii" to { onPick(null) }))) }

    const val DEFAULT_INDEX: Int = 0

    /** Class-initialisation read of the decompiled OrganizationLoadJob; it holds no data. */
    @JvmField
    val initMarker: Int = 0

    /** A line's contact: the name with its contact under it (PreviewLambda kind 8). */
    @JvmStatic
    fun contactSection(name: String, contact: String, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { TitleSubtitle(name, contact) }

    /** The regular lines' list (ComposeActionDispatcher 2; see [RegularLineList]); the list's answer is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lineListContent(lines: java.util.ArrayList<*>, query: String, list: cz.valrator.kontrola.data.RegularLineListDto?, busy: Boolean, canManage: Boolean,
                        onQuery: M5.c_2, onCreate: M5.a_2, onOpen: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularLineList(lines, query, busy, canManage, onQuery, onCreate, onOpen) }

    /** Nullable number field: empty or non-numeric text reports null. */
    @JvmStatic
    @Composable
    fun optionalNumberField(value: Int?, enabled: Boolean, onValueChange: (Int?) -> Unit) {
        var text by remember(value) { mutableStateOf(value?.toString() ?: "") }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it.toIntOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text("Kapacita rezervací") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }

    /** [intField] in [modifier], called with the composer it is handed (ButtonRowLambda). */
    @JvmStatic
    fun intField(label: String, value: Int, enabled: Boolean, modifier: Modifier, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { androidx.compose.foundation.layout.Box(modifier) { intField(label, value, enabled) { onChange(it) } } }

    @JvmStatic
    @Composable
    fun intField(label: String, value: Int, enabled: Boolean, onChange: (Int) -> Unit) {
        var text by remember(value) { mutableStateOf(value.toString()) }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                it.toIntOrNull()?.let(onChange)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }

    @JvmStatic
    @Composable
    fun checkboxRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onChange, enabled = enabled)
            Text(text = label)
        }
    }

    /**
     * Runs one change of the open line: [saving] is set and both messages cleared first; the
     * returned detail replaces the open line with [savedMessage] (and clears [pending]), a failure
     * shows its text or [failedMessage]. [saving] is released either way.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clearAndRun(
        scope: CoroutineScope,
        saving: MutableState<Boolean>,
        pending: MutableState<Boolean>,
        error: MutableState<*>,
        success: MutableState<*>,
        selectedLine: MutableState<RegularLineDetailDto?>,
        savedMessage: String,
        failedMessage: String,
        action: suspend () -> RegularLineDetailDto,
    ) {
        saving.value = true
        (error as MutableState<Any?>).value = null
        (success as MutableState<Any?>).value = null
        scope.launch {
            try {
                selectedLine.value = action()
                pending.value = false
                success.value = savedMessage
            } catch (e: Exception) {
                error.value = BookingScreenUtils.messageOf(e, failedMessage)
            } finally {
                saving.value = false
            }
        }
    }

    /** The line's trains under [label] (its restart lambda ContentSlot kind 2): a pick hands the key to [onSelect], then [onPicked] runs (guess: it closes the picker). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trainSelector(options: List<*>, label: String, enabled: Boolean, onSelect: M5.c_2, onPicked: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { OptionChoice(label, "", options, enabled) { onSelect.invoke(it); onPicked.a() } }

    /** A drop-down of the line's trains under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun trainDropdown(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }


    /** The train's number, name and stop times (see [RegularTrainTimetable]); saving hands (train id, request) to [onSave]. */
    @JvmStatic
    fun showTrainDetail(detail: RegularLineDetailDto, train: cz.valrator.kontrola.data.RegularLineTrainDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, saving: Boolean, onSave: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularTrainTimetable(detail, train, saving, onSave) }

    /** The train's operation settings (see [RegularTrainOperation]); saving hands (train id, request) to [onSave]. */
    @JvmStatic
    fun trainDetails(detail: RegularLineDetailDto, train: cz.valrator.kontrola.data.RegularLineTrainDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, saving: Boolean, onSave: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularTrainOperation(detail, train, choices, saving, onSave) }


    /** A card with the section's title and its content (as RegularLineEditor.kt's SectionCard). */
    @JvmStatic
    fun sectionCard(title: String, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledCard(title, content) }


    /** [checkboxRow] for callers that hand in the composer. */
    @JvmStatic
    fun checkboxRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { checkboxRow(label, checked, enabled) { onChange(it) } }


    /** The regular lines screen (RegularLinesScreen of RegularLineEditor.kt), for callers that hand in the composer. */
    @JvmStatic
    fun regularLinesScreen(
        application: cz.valrator.kontrola.M131Application,
        onBack: () -> Any?,
        organizationId: String?,
        initialLineId: String?,
        onOpenTimetable: ((Any?, Any?) -> Any?)?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        RegularLinesScreen(application, { onBack() }, organizationId, initialLineId, onOpenTimetable?.let { open -> { lineId, url -> open(lineId, url) } })
    }


    /**
     * A line's detail as LineEditorAction redraws it: its title (or "Nová linka" for a new one),
     * route and state and its trains, with "Zpět" ([onBack]) and "Zavřít" ([onExit]). The editing
     * callbacks are the editor's, taken as passed.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lineDetailScreen(
        application: cz.valrator.kontrola.M131Application, lineId: String?, detail: RegularLineDetailDto?,
        choices: cz.valrator.kontrola.data.RegularLineChoicesDto?, isNew: Boolean, onSave: (Any?) -> Any?, onCopy: (Any?) -> Any?,
        onDelete: (Any?) -> Any?, onRestore: (Any?) -> Any?, onPick: () -> Any?, onShowDialog: (Any?, Any?) -> Any?,
        onConfirm: (Any?) -> Any?, onDismissDialog: (Any?, Any?) -> Any?, onValidate: (Any?) -> Any?, onComplete: () -> Any?,
        onBack: () -> Any?, onExit: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            Text(if (isNew || detail == null) "Nová linka" else detail.title)
            if (detail != null) {
                Text("${detail.routeName} · ${detail.statusLabel}")
                detail.trains.forEach { Text(listOf(it.trainNumber, it.name).filter(String::isNotBlank).joinToString(" ")) }
            }
            Row {
                androidx.compose.material3.TextButton(onClick = { onBack() }) { Text("Zpět") }
                androidx.compose.material3.TextButton(onClick = { onExit() }) { Text("Zavřít") }
            }
        }
    }

    /**
     * Opens the line [lineId] of [organization] (as RegularLineEditor.kt's openRegularLine):
     * [saving] is set and [error] cleared, the loaded detail becomes [selectedLine] (with its
     * choices, when it has them) and [successMessage] the message; a failure shows its text.
     * [lineList] and [loading] are taken as the callers pass them and left as they are.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startSave(
        organization: cz.valrator.kontrola.data.OrganizationEntity?,
        scope: CoroutineScope,
        saving: MutableState<*>,
        error: MutableState<*>,
        application: cz.valrator.kontrola.M131Application,
        lineId: String,
        successMessage: String?,
        choices: MutableState<*>,
        selectedLine: MutableState<*>,
        lineList: MutableState<*>,
        message: MutableState<*>,
        loading: MutableState<*>,
    ) {
        if (organization == null) return
        (saving as MutableState<Any?>).value = true
        (error as MutableState<Any?>).value = null
        scope.launch {
            try {
                val detail = application.repositories.regularLines.detail(organization.id, lineId)
                detail.choices?.let { (choices as MutableState<Any?>).value = it }
                (selectedLine as MutableState<Any?>).value = detail
                error.value = null
                (message as MutableState<Any?>).value = successMessage
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = BookingScreenUtils.messageOf(e, "Linku se nepodařilo otevřít.")
            } finally {
                saving.value = false
            }
        }
    }

    /**
     * Makes a returned detail the current line (as RegularLineEditor.kt's applyLineDetail): the
     * choices are replaced only when the detail carries them, the error is cleared and the message
     * becomes [successMessage] (null clears it).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyDetail(
        choices: MutableState<*>,
        selectedLine: MutableState<*>,
        error: MutableState<*>,
        message: MutableState<*>,
        detail: RegularLineDetailDto,
        successMessage: String?,
    ) {
        detail.choices?.let { (choices as MutableState<Any?>).value = it }
        (selectedLine as MutableState<Any?>).value = detail
        (error as MutableState<Any?>).value = null
        (message as MutableState<Any?>).value = successMessage
    }

    /**
     * After a line left the list (DeleteRegularLineCoroutine): the deleted line [lineId] is no
     * longer the selected one, and the list and the detail are loaded again where they are shown,
     * keyed by [nonce] and [detailNonce]. The other states are taken as the caller passes them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loadLines(
        organization: cz.valrator.kontrola.data.OrganizationEntity,
        scope: CoroutineScope,
        detailNonce: MutableState<Int>,
        message: MutableState<String?>,
        application: cz.valrator.kontrola.M131Application,
        organizationId: String?,
        lineId: String,
        nonce: MutableState<Boolean>,
        selectedLineId: MutableState<String?>,
        loading: MutableState<Boolean>,
        selectedLine: MutableState<RegularLineDetailDto?>,
        successMessage: MutableState<String?>,
    ) {
        if (selectedLineId.value == lineId) selectedLineId.value = null
        nonce.value = !nonce.value
        detailNonce.value += 1
    }

    /** The server's message for [error], else [fallback]. */
    @JvmStatic
    fun formatError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    /**
     * After a route was saved from the line editor (as RegularLineEditor.kt's
     * reloadChoicesAfterRouteSaved): reloads the line choices of [organization] so the new route
     * can be picked, hands [expectedRouteId] to the waiting route callback held in
     * [selectionState] once, then clears the route editor states ([routeIdState] the saved route
     * id, [pendingState] the open route editor, [loadingState] its error) and tells the user in
     * [busyState] (the message) that only the route changed. Throws without an organization.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRegularLineChoices(
        organization: cz.valrator.kontrola.data.OrganizationEntity?,
        application: cz.valrator.kontrola.M131Application,
        failureMessageState: MutableState<*>,
        selectionState: MutableState<*>,
        routeIdState: MutableState<*>,
        pendingState: MutableState<*>,
        loadingState: MutableState<*>,
        busyState: MutableState<*>,
        expectedRouteId: String,
    ) {
        requireNotNull(organization)
        val list = application.repositories.regularLines.list(organization.id)
        (failureMessageState as MutableState<Any?>).value = list.choices
        (selectionState.value as ((String) -> Unit)?)?.invoke(expectedRouteId)
        (selectionState as MutableState<Any?>).value = null
        (routeIdState as MutableState<Any?>).value = null
        (pendingState as MutableState<Any?>).value = null
        (loadingState as MutableState<Any?>).value = null
        (busyState as MutableState<Any?>).value = "Nová trasa je vybraná. Ostatní rozepsané údaje linky zůstaly zachované."
    }

    /**
     * Loads the line list of [organization] (as RegularLineEditor.kt's loadRegularLines, which
     * OrganizationActionTask's first branch starts with the same five states): nothing while a load
     * runs; [loading] is raised, [error] and [message] cleared, then the list goes into [lineList]
     * and its choices into [choices], or the failure into [error].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchActivation(
        scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity?,
        loading: MutableState<*>, error: MutableState<*>, message: MutableState<*>, lineList: MutableState<*>, choices: MutableState<*>,
    ) {
        if (organization == null || loading.value == true) return
        (loading as MutableState<Any?>).value = true
        (error as MutableState<Any?>).value = null
        (message as MutableState<Any?>).value = null
        scope.launch {
            try {
                val list = application.repositories.regularLines.list(organization.id)
                (lineList as MutableState<Any?>).value = list
                (choices as MutableState<Any?>).value = list.choices
            } catch (failure: Exception) {
                error.value = formatError("Linky se nepodařilo načíst.", failure)
            } finally {
                loading.value = false
            }
        }
    }
}
