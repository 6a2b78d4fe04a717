package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.CreationSourceDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The names that WorkshopComposable's bodies use and that stood nowhere, written from those bodies.

object ReservationLabels {
    val editLabel: @Composable () -> Unit = { Text("Upravit rezervaci") }
    val markPaidLabel: @Composable () -> Unit = { Text("Označit jako zaplacenou") }
    val restoreGuaranteeLabel: @Composable () -> Unit = { Text("Obnovit garanci míst") }
    val removePaymentLabel: @Composable () -> Unit = { Text("Odebrat platbu") }
    val completeRefundLabel: @Composable () -> Unit = { Text("Potvrdit skutečné vrácení peněz") }
    val cancelLabel: @Composable () -> Unit = { Text("Zrušit rezervaci") }
    val closeLabel: @Composable () -> Unit = { Text("Zavřít") }
    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
}

/** The welcome (0) or tickets (1) button's text; "znovu" once it was sent. */
class ReservationButtonText(private val reservation: ManagedReservationDto, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        val sentAt = if (kind == 0) reservation.welcomeSentAt else reservation.ticketsSentAt
        val text = if (kind == 0) "Odeslat uvítací e-mail" else "Odeslat jízdenky"
        Text(if (sentAt != null) "$text znovu" else text)
    }
}

/** The reservation actions' buttons that have no label holder of their own, with the composer the caller hands in. */
object ReservationActionButtons {
    @JvmStatic
    fun primaryActions(reservation: ManagedReservationDto, busy: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        s0.callComposable(composer) {
            if (reservation.canWarnUnpaid) OutlinedButton(onClick = onClick, enabled = !busy) { Text("Upozornit na neuhrazenou rezervaci") }
        }

    @JvmStatic
    fun deleteAction(reservation: ManagedReservationDto, busy: Boolean, onDelete: () -> Unit, composer: Composer, changed: Int) =
        s0.callComposable(composer) { OutlinedButton(onClick = onDelete, enabled = !busy) { Text("Smazat rezervaci") } }
}

/** Hands the reservation action that [code] numbers to [onAction] (23 to 29, as the buttons of kind 6 number them). */
class ReservationActionClick(private val onAction: Function1<*, *>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val action = when (code) {
            23 -> "edit"
            24 -> "send_welcome"
            25 -> "mark_paid"
            26 -> "extend_payment_deadline"
            27 -> "send_tickets"
            28 -> "restore_guarantee"
            else -> "warn_unpaid"
        }
        (onAction as (Any?) -> Any?)(action)
    }
}

/** Hands the payment action that [code] numbers to [onAction] (0 remove payment, 1 refund done, 2 cancel). */
class ReservationPaymentActionLambda(private val onAction: Function1<*, *>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Any?) -> Any?)(listOf("remove_payment", "complete_refund", "cancel")[code])
    }
}

/** The print sample's column count choices (1 to 3), written into [columns]. */
class ColumnCountChoices(private val busy: Boolean, private val columns: v0.a0_2, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        for (count in 1..3) {
            FilterChip(
                selected = columns.intValue == count,
                onClick = { columns.intValue = count },
                label = { Text(count.toString()) },
                enabled = !busy,
            )
        }
    }
}

/**
 * The print sample's sheet orientation, written into [layout] as the landscape flag that SettingsActionHandler 6
 * sends: portrait ("Na výšku", ValidationStyles.timeStyle) or landscape ("Na šířku", ValidationStyles.stopStyle).
 */
class SampleOptionChoices(private val busy: Boolean, private val layout: v0.V_2<*>, private val kind: Int) {
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun RowScope.invoke() {
        for ((landscape, label) in listOf(false to ValidationStyles.timeStyle, true to ValidationStyles.stopStyle)) {
            FilterChip(
                selected = layout.value == landscape,
                onClick = { (layout as v0.V_2<Any?>).value = landscape },
                label = { label.invoke(currentComposer, 0) },
                enabled = !busy,
            )
        }
    }
}

/** Writes the typed text into [state] and clears the error. */
class TextStateLambda(private val state: v0.V_2<*>, private val error: v0.V_2<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as v0.V_2<Any?>).value = text
        (error as v0.V_2<Any?>).value = null
    }
}

/** Writes a field's text into [state]; the occurrence (kind 25) is a number, blank for none. */
class FieldStateLambda(private val kind: Int, private val state: v0.V_2<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as v0.V_2<Any?>).value = if (kind == 25) text.toIntOrNull() else text
    }
}

/** Writes a switch's or field's new value into [state]. */
class ToggleStateLambda(private val kind: Int, private val state: v0.V_2<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as v0.V_2<Any?>).value = value
    }
}

/** The test message's send: hands the message and the result state to [onSendTest]. */
class SendTestAction(
    private val onSendTest: Function2<*, *, *>,
    private val message: v0.V_2<*>,
    private val result: v0.V_2<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSendTest as (Any?, Any?) -> Any?)(message.value, result)
    }
}

/** Hands the event and its ticket type to the edit (0) or delete (1) callback. */
class TicketTypeActionLambda(
    private val callback: Function2<*, *, *>,
    private val event: Any,
    private val ticketType: Any,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?, Any?) -> Any?)(event, ticketType)
    }
}

/** A button's text, or that it is working while [busy]: save (0) or send a test (13). */
class BusyButtonLabel(private val busy: Boolean, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(if (busy) "Probíhá…" else if (kind == 13) "Odeslat test" else "Uložit")
    }
}

/** The branded top bar's title: the site's name. */
class BrandingTitleText(private val branding: AppBrandingDto, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(branding.siteName)
    }
}

/** The branded top bar's three actions (refresh, information, close), disabled while [busy]. */
class BrandedTopBarActions(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val busy: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = first, enabled = !busy) { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
        IconButton(onClick = second, enabled = !busy) { Icon(Icons.Filled.Info, contentDescription = "Informace") }
        IconButton(onClick = third) { Icon(Icons.Filled.Close, contentDescription = "Zavřít") }
    }
}

object InterestEmailLabels {
    val subjectLabel: @Composable () -> Unit = { Text("Předmět") }
    val messageLabel: @Composable () -> Unit = { Text("Zpráva") }
}

object DialogLabels {
    val confirmLabel: @Composable () -> Unit = { Text("Potvrdit") }
}

object ExceptionRuleLabels {
    val dateLabel: @Composable () -> Unit = { Text("Datum") }
    val timeLabel: @Composable () -> Unit = { Text("Čas") }
}

object TicketTypeLabels {
    val editLabel: @Composable () -> Unit = { Text("Upravit") }
    val deleteLabel: @Composable () -> Unit = { Text("Smazat") }
}

/** The ticket workshop's colours (packed as the text stand-in takes them) and its date format. */
object TicketWorkshopStyle {
    val titleColor: Long = Color(0xFF1B1B1F).value.toLong()
    val mutedColor: Long = Color(0xFF5F6368).value.toLong()
    val accentColor: Long = Color(0xFF00639B).value.toLong()

    fun formatDateTime(value: String): String = app.ui2.formatDateTime(value)
}

/** A drop-down choice among [options] (key to label), with the composer the caller hands in. */
fun ChoiceFields.choiceField(
    changed: Int,
    onChange: (String) -> Unit,
    label: String,
    selected: String,
    options: List<Pair<String, String>>,
    composer: Composer,
    enabled: Boolean,
) = s0.callComposable(composer) { ChoiceMenu(label, selected, options, enabled, onSelect = onChange) }

// The names WorkshopContent's cards call and that stand nowhere else, written from those calls.

/** WorkshopContent's fare workspace card reads the built fare workspace. */
typealias FareWorkspaceState = FareWorkspace

/** The creation brief's state and its edits: the prompt, the chosen sources, the catalogue search and the brief's submission. */
class CreationController(
    val state: MutableStateFlow<CreationState>,
    private val scope: CoroutineScope,
    private val loadCatalogue: suspend (kind: String, query: String, page: Int) -> Unit,
    private val submitBrief: suspend (CreationState) -> Unit,
) {
    /** The brief being written; its prompt is set as the field changes. */
    inner class Draft {
        fun setPrompt(prompt: Any?) { state.value = state.value.copy(prompt = prompt as String) }
    }

    val draft = Draft()

    fun toggle(source: CreationSourceDto, checked: Boolean) {
        val others = state.value.selections.filterNot { it.kind == source.kind && it.id == source.id }
        state.value = state.value.copy(selections = if (checked) others + source else others)
    }

    fun search(kind: String, query: String, page: Int) {
        scope.launch { loadCatalogue(kind, query, page) }
    }

    fun submit() {
        scope.launch { submitBrief(state.value) }
    }
}

/** A source's check box: checked adds it to the brief's sources, unchecked drops it ([variant] 0 a chosen source, 1 a catalogue result). */
class SourceToggle(private val controller: CreationController, private val source: CreationSourceDto, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(checked: Any?) = controller.toggle(source, checked as Boolean)
}

/** The catalogue search from its first page. */
class CatalogueSearch(private val controller: CreationController, private val kind: String, private val query: MutableState<*>, private val variant: Int) : () -> Unit {
    override fun invoke() = controller.search(kind, query.value as String, 1)
}

/** The catalogue's next page. */
class CataloguePageLoad(private val page: Int, private val variant: Int, private val controller: CreationController, private val kind: String, private val query: MutableState<*>) : () -> Unit {
    override fun invoke() = controller.search(kind, query.value as String, page)
}

/** The brief's submission. */
class CreationSubmit(private val controller: CreationController, private val variant: Int) : () -> Unit {
    override fun invoke() = controller.submit()
}

/** One of the studio's three element types added ([index] 0, 1 or 2). */
class ElementAdd(private val onAdd: (Any?) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() = onAdd(index)
}

/** The message editor's save: subject and body as saved, the status told. */
@Suppress("UNCHECKED_CAST")
class MessageSave(
    private val variant: Int,
    private val statusState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val templateState: MutableState<*>,
    private val subject: MutableState<*>,
    private val body: MutableState<*>,
    private val channelState: MutableState<*>,
    private val status: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (messageState as MutableState<Any?>).value = subject.value to body.value
        (statusState as MutableState<Any?>).value = "Ulo\u017eeno"
    }
}

/** A message template picked. */
@Suppress("UNCHECKED_CAST")
class MessageTemplateSelect(private val templateState: MutableState<*>, private val channelState: MutableState<*>, private val statusState: MutableState<*>, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(template: Any?) {
        (templateState as MutableState<Any?>).value = template
        (statusState as MutableState<Any?>).value = null
    }
}

/** The message editor reset: no template, an empty body. */
@Suppress("UNCHECKED_CAST")
class MessageReset(private val templateState: MutableState<*>, private val body: MutableState<*>, private val channelState: MutableState<*>, private val statusState: MutableState<*>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        (templateState as MutableState<Any?>).value = null
        (body as MutableState<Any?>).value = ""
        (statusState as MutableState<Any?>).value = null
    }
}

/** A ticket template applied: the error cleared, [onApplied] given the template and the two states' values. */
@Suppress("UNCHECKED_CAST")
class TemplateApply(
    private val template: TicketWorkshopTemplateDto,
    private val onApplied: M5.e,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        (errorState as MutableState<Any?>).value = null
        onApplied.invoke(template, firstState.value to secondState.value)
    }
}

/** The fare workspace reloaded from its source: [onRefreshed] fetches it, [onLoaded] takes it in, the list goes back to its top. */
@Suppress("UNCHECKED_CAST")
class RefreshSourceAction(
    private val onMessage: (Any?) -> Unit,
    private val onRefreshed: M5.e,
    private val onLoaded: M5.e,
    private val scope: CoroutineScope,
    private val focus: LazyListState,
    private val workspace: FareWorkspace,
    private val busy: Boolean,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            workspace.setBusy(true)
            try {
                (onLoaded as suspend (Any?) -> Any?)((onRefreshed as suspend (Any?) -> Any?)(workspace))
                focus.scrollToItem(0)
                onMessage("Cen\u00edk byl obnoven ze zdroje.")
            } catch (e: Exception) {
                workspace.handleError(e)
            } finally {
                workspace.setBusy(false)
            }
        }
    }
}

/** An occurrence's price list picked (the empty id the whole event's): [onScopeChanged] loads it, [onLoaded] takes it in. */
@Suppress("UNCHECKED_CAST")
class OccurrenceSelectAction(
    private val onMessage: (Any?) -> Unit,
    private val onScopeChanged: M5.e,
    private val onLoaded: M5.e,
    private val scope: CoroutineScope,
    private val focus: LazyListState,
    private val workspace: FareWorkspace,
    private val busy: Boolean,
) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        workspace.occurrenceIdState.value = (id as String).toLongOrNull()
        scope.launch {
            workspace.setBusy(true)
            try {
                (onLoaded as suspend (Any?) -> Any?)((onScopeChanged as suspend (Any?) -> Any?)(workspace.occurrenceId()))
                focus.scrollToItem(0)
            } catch (e: Exception) {
                workspace.handleError(e)
            } finally {
                workspace.setBusy(false)
            }
        }
    }
}

/** The reservation's submission: the two choices, the single ride, the chosen ride and the note handed to [onSubmit]. */
class ReservationSubmit(
    private val summary: ReservationRideSummaryDto?,
    private val onSubmit: M5.h_2,
    private val firstChoice: MutableState<*>,
    private val secondChoice: MutableState<*>,
    private val singleRide: MutableState<*>,
    private val selectedRide: MutableState<*>,
    private val note: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        onSubmit.invoke(firstChoice.value, secondChoice.value, singleRide.value, selectedRide.value, note.value)
    }
}

object ReservationRules {
    fun usesSingleRide(singleRide: MutableState<*>): Boolean = singleRide.value as Boolean
}

/** A button's text: while [busy] a waiting word, else the action ([variant] 1 the refresh, 27 the template's use). */
class BusyButtonContent(private val busy: Boolean, private val variant: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text(if (busy) "Pracuji\u2026" else if (variant == 1) "Obnovit ze zdroje" else "Pou\u017e\u00edt \u0161ablonu")
    }
}

class ReservationButtonContent(private val variant: Int, private val singleRide: MutableState<*>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text(if (singleRide.value == true) "Rezervovat j\u00edzdu" else "Rezervovat")
    }
}

class KindButtonContent(private val variant: Int, private val labels: Map<*, *>, private val selectedKind: String) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text((labels[selectedKind] ?: selectedKind).toString())
    }
}

/** The kind menu's items: a kind picked goes into [selection] and closes the menu. */
@Suppress("UNCHECKED_CAST")
class KindMenuContent(private val labels: Map<*, *>, private val selection: MutableState<*>, private val expanded: MutableState<*>, private val variant: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        for ((key, label) in labels) {
            DropdownMenuItem(text = { Text(label.toString()) }, onClick = {
                (selection as MutableState<Any?>).value = key
                (expanded as MutableState<Any?>).value = false
            })
        }
    }
}

/** A card's line: [variant] 5 the brief's prompt length, 10 a published event's title and status. */
class CardText(private val variant: Int, private val value: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text(
            when (variant) {
                5 -> "${(value as CreationState).prompt.length} znak\u016f"
                else -> (value as StudioPublishedEventDto).let { it.title + " \u00b7 " + it.status }
            }
        )
    }
}

/** The fare workspace's prices on sale: each category of its table with its rate. */
class ActivePricesContent(private val busy: Boolean, private val workspace: FareWorkspace, private val variant: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        for (row in workspace.priceTable().rows) {
            Text(JsonHelper.stringAt(row, "name", "") + ": " + FareUi.rateText(workspace, JsonHelper.stringAt(row, "id", "")))
        }
    }
}

/** The fare workspace's unsaved changes. */
class PendingChangesContent(private val workspace: FareWorkspace, private val variant: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text(if (workspace.isDirty()) "Cen\u00edk m\u00e1 neulo\u017een\u00e9 zm\u011bny." else "\u017d\u00e1dn\u00e9 neulo\u017een\u00e9 zm\u011bny.")
    }
}

/** The fare workspace's price table: its rows are the workspace's fare categories. */
class FarePriceTable(val rows: List<JsonObject>)

fun FareWorkspace.priceTable() = FarePriceTable(JsonHelper.objectsAt(data(), "categories"))

object FareUi {
    fun fieldLabel(key: String, workspace: FareWorkspace): String = key

    fun occurrenceLabel(occurrence: JsonObject): String =
        JsonHelper.stringAt(occurrence, "label", JsonHelper.stringAt(occurrence, "starts_at", JsonHelper.stringAt(occurrence, "id", "")))

    fun rateText(workspace: FareWorkspace, categoryId: String): String =
        JsonHelper.stringAt(JsonHelper.objectAt(JsonHelper.objectAt(workspace.rules(), "rates"), categoryId), "price_per_km", "\u2013") + " K\u010d/km"

    @Suppress("UNCHECKED_CAST")
    fun TitledSection(title: String, content: Any, composer: Composer, changed: Int) = composeIn(composer) {
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
}

object WorkspaceUi {
    fun stringField(json: JsonObject, name: String, default: String): String = JsonHelper.stringAt(json, name, default)

    fun objectField(json: JsonObject, name: String): JsonObject = JsonHelper.objectAt(json, name)

    fun arrayField(json: JsonObject, name: String): List<JsonObject> = JsonHelper.objectsAt(json, name)

    fun SourceCheckbox(changed: Int, onToggle: (Any?) -> Unit, text: String, composer: Composer, checked: Boolean, enabled: Boolean) = composeIn(composer) {
        androidx.compose.foundation.layout.Row {
            Checkbox(checked = checked, onCheckedChange = { onToggle(it) }, enabled = enabled)
            Text(text)
        }
    }

    fun MessageEditor(
        subject: String, onSubjectChange: (Any?) -> Unit, body: String, onBodyChange: (Any?) -> Unit, busy: Boolean,
        onSave: () -> Unit, onSelectTemplate: (Any?) -> Unit, onReset: () -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Column {
            OutlinedTextField(value = subject, onValueChange = { onSubjectChange(it) }, label = { Text("P\u0159edm\u011bt") }, enabled = !busy)
            OutlinedTextField(value = body, onValueChange = { onBodyChange(it) }, label = { Text("Text zpr\u00e1vy") }, enabled = !busy)
            androidx.compose.foundation.layout.Row {
                TextButton(onClick = onSave, enabled = !busy) { Text("Ulo\u017eit") }
                TextButton(onClick = onReset, enabled = !busy) { Text("Vymazat") }
            }
        }
    }
}

object StatusViews {
    fun ErrorMessage(changed: Int, message: String, composer: Composer) = composeIn(composer) {
        Text(message, color = MaterialTheme.colorScheme.error)
    }
}

object CreationTexts {
    @JvmField val promptLabel = D0.i(FieldLabel("Zad\u00e1n\u00ed"), false, 0)
    @JvmField val searchLabel = D0.i(FieldLabel("Hledat podklady"), false, 0)
    @JvmField val searchButton = D0.i(ButtonLabel("Hledat"), false, 0)
    @JvmField val previousPageButton = D0.i(ButtonLabel("P\u0159edchoz\u00ed"), false, 0)
    @JvmField val nextPageButton = D0.i(ButtonLabel("Dal\u0161\u00ed"), false, 0)
    @JvmField val submitButton = D0.i(ButtonLabel("Ulo\u017eit zad\u00e1n\u00ed"), false, 0)
}

object StudioTexts {
    @JvmField val elementNameLabel = D0.i(FieldLabel("N\u00e1zev prvku"), false, 0)
    @JvmField val addElementButton = D0.i(ButtonLabel("P\u0159idat prvek"), false, 0)
    @JvmField val firstTypeButton = D0.i(ButtonLabel("Text"), false, 0)
    @JvmField val secondTypeButton = D0.i(ButtonLabel("Obr\u00e1zek"), false, 0)
    @JvmField val thirdTypeButton = D0.i(ButtonLabel("Tvar"), false, 0)
    @JvmField val instructionLabel = D0.i(FieldLabel("Pokyn pro AI"), false, 0)
    @JvmField val applyInstructionButton = D0.i(ButtonLabel("Pou\u017e\u00edt pokyn"), false, 0)
    @JvmField val closeButton = D0.i(ButtonLabel("Zav\u0159\u00edt"), false, 0)
    @JvmField val handOverButton = D0.i(ButtonLabel("P\u0159edat plak\u00e1t"), false, 0)
}

object TemplateTexts {
    @JvmField val primaryButton = D0.i(ButtonLabel("Upravit \u0161ablonu"), false, 0)
    @JvmField val secondaryButton = D0.i(ButtonLabel("Smazat"), false, 0)
}
