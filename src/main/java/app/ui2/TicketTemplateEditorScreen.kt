/*
 * Builds the Compose editor for one ticket template of an organisation's ticket workshop, plus the
 * dialog for an A4 test sheet. Editor keeps per-template state: the draft, a picked background,
 * busy, error and a pending confirmation. All of it is remembered per template, so it resets when
 * another template opens. The block composables read the draft and write it back only through
 * edit, while the save section either runs the save lambda or stores a TicketWorkshopAction. That
 * action runs only after the confirm panel passes it to onAction, which launches the preview
 * download, the new default or the removal in the workshop's scope with the shared
 * WorkshopReloadStates.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v0.V_2

/** A template action the editor's save section asks to confirm before it runs. */
enum class TicketWorkshopAction(val label: String, val question: String) {
    /**
     * Opens the confirm panel; onAction hands it to TicketScreens.launchSave, which tracks
     * progress in previewBusy rather than the editor's busy flag.
     */
    PREVIEW("Testovací náhled PDF", "Stáhnout neplatný testovací náhled šablony?"),
    /**
     * Offered only when the template's canBeDefault is not false; the editor closes only if
     * setDefaultTemplate leaves no error.
     */
    SET_DEFAULT("Nastavit jako výchozí", "Nastavit šablonu jako výchozí šablonu spolku?"),
    /**
     * Run by TemplateDeactivator, which receives the opened state itself.
     */
    DEACTIVATE("Odebrat šablonu", "Odebrat šablonu? Jízdenky vydané s ní budou zneplatněny."),
}

/** The template's background image: its address, and a button that picks a new one (saved with the template). */
@Composable
fun TicketTemplateEditorImageGallery(
    template: TicketWorkshopTemplateDto?,
    launcher: ActivityResultLauncher<PickVisualMediaRequest>,
    isEditable: Boolean,
    busy: MutableState<Boolean>,
) {
    // Shows the saved template's background address; a newly picked image is held in the editor's
    // picked state and is not shown here.
    WhitePanel {
        Text("Pozadí: ${template?.backgroundUrl ?: "nevybráno"}", color = Muted)
        // Disabled while the editor is busy or not editable; the request limits the picker to
        // images.
        OutlinedButton(enabled = isEditable && !busy.value, onClick = {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }) { Text("Vybrat obrázek pozadí") }
    }
}

/**
 * The ticket template editor: the list [TicketWorkshopLazyContent] builds over the template's draft,
 * and the blocks it shows. The blocks edit the draft in place; the save section saves it
 * (saveTicketTemplate) or asks to confirm a [TicketWorkshopAction].
 */
object TicketTemplateEditorScreen {

    /**
     * The editor for [template] (a new one when null) of the organisation's workshop. A save, a
     * removal or a new default reloads the workshop through [reload]'s states
     * (settings, workshop, notice, tab, loading) and closes the editor ([opened] set to null); the
     * actions run in the workshop screen's [scope], so the reload outlives the editor.
     */
    @Composable
    internal fun Editor(
        application: M131Application,
        organization: OrganizationEntity,
        workshop: TicketWorkshopDto?,
        template: TicketWorkshopTemplateDto?,
        opened: MutableState<Any?>,
        creating: MutableState<Boolean>,
        reload: WorkshopReloadStates,
        ticketRef: String,
        scope: CoroutineScope,
    ) {
        // Needed to open links, and handed to the save and preview paths.
        val context = LocalContext.current
        // A saved template's layers open in the layout editor (TicketLayoutScreen) in the editor's place.
        val layers = remember(template) { mutableStateOf(false) }
        // Only a saved template can open its layers, since the layout screen needs its id. While
        // it shows, the states remembered below are not composed.
        if (layers.value && template != null) return TicketLayoutScreen(application, organization.id, template.id) { layers.value = false }
        // Example: a workshop whose workspaceEventId is null gives a new draft with forEventId
        // null and reusable true.
        val draft = remember(template) { mutableStateOf(template?.let(::draftOf) ?: newDraft(workshop)) }
        val picked = remember(template) { mutableStateOf<Uri?>(null) }
        val busy = remember(template) { mutableStateOf(false) }
        val error = remember(template) { mutableStateOf<String?>(null) }
        val confirm = remember(template) { mutableStateOf<TicketWorkshopAction?>(null) }
        // A cancelled pick delivers null, which keeps the earlier pick.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) picked.value = uri }
        // A null template makes template?.canEdit null, which is not false, so a new template is
        // editable whenever canManageTemplates is true. A saved template with canEdit false is
        // read-only.
        val editable = workshop?.canManageTemplates == true && template?.canEdit != false
        // The SaveTemplateAction: the opened template (none: a new one) saved with the picked background;
        // the save closes the editor (the creating flag and the opened template cleared).
        val save = {
            SaveTemplateAction(organization, scope, opened.typed(), busy, error, application, context, reload.workshop.typed(), creating,
                reload.loading.typed(), ticketRef, reload.settings.typed(), reload.notice.typed(), reload.tab.typed())(draft.value, picked.value)
        }
        // Copies only a saved template; with none it does nothing. The trailing Unit keeps the
        // lambda's type at () -> Unit.
        val copy = {
            val source = template
            if (source != null) {
                // Set before the coroutine starts, so the buttons disable at once instead of after
                // the copier begins.
                busy.value = true
                scope.launch {
                    WorkshopTemplateCopier(
                        application, organization, ticketRef, source, V_2.of(opened), V_2.of(creating), V_2.of(error), organization, scope,
                        V_2.of(reload.loading), ticketRef, V_2.of(reload.settings), V_2.of(reload.workshop), V_2.of(reload.notice), V_2.of(reload.tab), V_2.of(busy),
                    ).copy()
                }
            }
            Unit
        }
        // The workshop argument is ignored. The result is true only when a saved template and an
        // action were both present, i.e. when something was started.
        val onAction = { _: TicketWorkshopDto?, action: TicketWorkshopAction? ->
            val target = template
            if (target != null && action != null) {
                // Cleared first so that the SET_DEFAULT branch's later error check sees only this
                // run's failure.
                error.value = null
                // PREVIEW leaves busy alone because its progress lives in reload.previewBusy, so
                // editing stays possible during the download.
                if (action != TicketWorkshopAction.PREVIEW) busy.value = true
                when (action) {
                    // The file name carries the template id, e.g. id 42 gives
                    // testovaci-nahled-42.pdf, saved as application/pdf.
                    TicketWorkshopAction.PREVIEW -> TicketScreens.launchSave(
                        scope, reload.previewBusy, error, context, reload.notice, "testovaci-nahled-${target.id}.pdf", "application/pdf", "Neplatný testovací náhled",
                    ) { TicketPdfPreviewLoader(application, organization, target)() }
                    TicketWorkshopAction.SET_DEFAULT -> scope.launch {
                        setDefaultTemplate(application, organization, target, organization, scope, reload.loading.typed(), error, ticketRef,
                            reload.settings.typed(), reload.workshop.typed(), reload.notice.typed(), reload.tab.typed(), busy)
                        // The editor closes only after a successful change; on failure it stays
                        // open with the error shown.
                        if (error.value == null) opened.value = null
                    }
                    // Unlike SET_DEFAULT, closing the editor here is left to TemplateDeactivator,
                    // which is given the opened state.
                    TicketWorkshopAction.DEACTIVATE -> scope.launch {
                        TemplateDeactivator(application, organization, target, opened.typed(), organization, scope, reload.loading.typed(), error, ticketRef,
                            reload.settings, reload.workshop, reload.notice, reload.tab, busy).deactivate()
                    }
                }
            }
            target != null && action != null
        }
        // The last error appears above the list in red and stays until the next action clears it.
        error.value?.let { Text(it, color = Color(0xFFB3261E)) }
        // The link callback opens the URL in another app with FLAG_ACTIVITY_NEW_TASK. The info
        // pairs fall back to the entity's organisation name and to the workspace event title or an
        // empty string.
        val content = TicketWorkshopLazyContent(
            template, draft.value.name, { url, _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, 120f, busy, draft, launcher, editable, workshop,
            listOf("Organizace" to (workshop?.organization?.name ?: organization.name), "Barva textu" to draft.value.textColor),
            listOf("Akce" to (template?.forEventLabel ?: workshop?.workspaceEventTitle.orEmpty())),
            copy, save, confirm, { opened.value = null; creating.value = false }, onAction,
        )
        // The template's reach (reusable, one regular service) follows the editor's blocks.
        val reach = WorkshopTemplateItems(draft, workshop, !editable)
        // Layers and the test sheet exist only for a saved template, since both need its id.
        if (template != null) OutlinedButton(onClick = { layers.value = true }) { Text("Vrstvy jízdenky") }
        if (template != null) TestSheetA4(application, organization, template, reload, error, scope)
        // Both builders add items to the same LazyListScope, so the reach items always come after
        // the editor's blocks.
        LazyColumn { content(this); reach(this) }
    }

    /**
     * The A4 test sheet of a saved [template] ("Zkušební tisk A4", ScreenButtonContent 13): a dialog
     * of the print sample section (WorkshopComposable 8: the template's name, the columns and the orientation) whose
     * "Stáhnout PDF" runs SettingsActionHandler 6 (runTemplatePdfPreview, the file shared as the plain preview's is),
     * closed by ComposableLambdaInvoker 24 ("Zavřít"). Guesses: the dialog's frame and one column at first.
     */
    @Composable
    private fun TestSheetA4(
        application: M131Application,
        organization: OrganizationEntity,
        template: TicketWorkshopTemplateDto,
        reload: WorkshopReloadStates,
        error: MutableState<String?>,
        scope: CoroutineScope,
    ) {
        // Used by the PDF handler when the download finishes.
        val context = LocalContext.current
        // Open state, column count and orientation are remembered per template, so they reset when
        // another template is shown.
        val open = remember(template) { mutableStateOf(false) }
        val columns = remember(template) { v0.a0_2(1) }
        // Starts as portrait (false); the dialog's body can change it.
        val landscape = remember(template) { mutableStateOf<Any?>(false) }
        // Opens the dialog. While it is closed, the early return below keeps the dialog out of
        // composition.
        OutlinedButton(onClick = { open.value = true }) { ScreenButtonContent.testPrintA4Button(this, currentComposer, 0) }
        if (!open.value) return
        // Any non-null value in previewBusy counts as busy, including a run started from the
        // editor's plain preview, so both downloads block each other.
        val busy = reload.previewBusy.value != null
        // Dismissal only closes the dialog; it does not cancel a running download.
        AlertDialog(
            onDismissRequest = { open.value = false },
            title = { ValidationStyles.dateStyle.invoke(currentComposer, 0) },
            text = { WorkshopComposable(template.name, error.value, busy, columns, V_2.of<Any?>(landscape))(v0.n_2.of(currentComposer), 0) },
            confirmButton = {
                Button(enabled = !busy, onClick = {
                    SettingsActionHandler(organization, template, application, scope, V_2.of(reload.previewBusy), V_2.of(error), context, V_2.of(reload.notice))
                        .invoke(columns.intValue, landscape.value)
                }) { ValidationStyles.titleStyle.invoke(this, currentComposer, 0) }
            },
            dismissButton = { ComposableLambdaInvoker(M5.a_2 { open.value = false }, busy, 24).invoke(v0.n_2.of(currentComposer), 0) },
        )
    }

    /** The draft of a saved template. */
    internal fun draftOf(t: TicketWorkshopTemplateDto) = TicketTemplateDraft(
        t.name, t.forEventId, t.forRideId, t.forRegularServiceId, t.reusable, t.printTicketType, t.printBackupCode, t.printValidity,
        t.printRideDate, t.dateSafetyConfirmed, t.printEventTitle, t.printTimetable, t.textColor, t.qrX, t.qrY, t.qrSize,
        t.textX, t.textY, t.textWidth, t.codeX, t.codeY, t.codeWidth, t.validityX, t.validityY, t.validityWidth,
        t.dateX, t.dateY, t.dateWidth, t.eventTitleX, t.eventTitleY, t.eventTitleWidth, t.timetableX, t.timetableY, t.timetableWidth, t.timetableHeight,
    )

    /** A new template's draft: for the workspace's event when there is one, reusable otherwise. */
    internal fun newDraft(workshop: TicketWorkshopDto?) = TicketTemplateDraft(
        "", workshop?.workspaceEventId, null, null, workshop?.workspaceEventId == null, true, true, true, false, false, false, false, "#18242B",
        0.75, 0.2, 0.2, 0.05, 0.1, 0.6, 0.05, 0.8, 0.4, 0.05, 0.6, 0.5, 0.05, 0.4, 0.5, 0.05, 0.05, 0.9, 0.5, 0.5, 0.45, 0.4, isNewTemplate = true,
    )

    /**
     * Every block edits the draft through this helper: it swaps in a transformed copy rather than
     * changing the old value.
     */
    private fun MutableState<TicketTemplateDraft>.edit(change: TicketTemplateDraft.() -> TicketTemplateDraft) {
        // Assigning a new value to the state is what makes composables reading draft.value
        // recompose; changing fields in place would go unseen.
        value = value.change()
    }

    /**
     * Shows the background's pixel size, with ? for an unknown side, and, when the template has an
     * address, a button that passes the address, the template name and false to imageSlot.
     */
    @Composable
    fun timetableWorkshopImage(template: TicketWorkshopTemplateDto, imageSlot: (String, String, Boolean) -> Unit, modifier: Modifier) {
        Box(modifier.background(Color(0xFFD1DDE4)).padding(12.dp)) {
            Column {
                // Example: width 1200 and no height give "Obrázek pozadí 1200 × ? px".
                Text("Obrázek pozadí ${template.backgroundWidth ?: "?"} × ${template.backgroundHeight ?: "?"} px", color = Charcoal)
                template.backgroundUrl?.let { url -> TextButton(onClick = { imageSlot(url, template.name, false) }) { Text("Otevřít obrázek") } }
            }
        }
    }

    /** The ticket's plain canvas: where each printed block stands on it (x, y as a share of the ticket). */
    @Composable
    fun timetableWorkshopCanvas(template: TicketWorkshopTemplateDto?, topInset: Float, busy: MutableState<Boolean>, draft: MutableState<TicketTemplateDraft>) {
        // Shows the paper label of a saved template, or a placeholder for a new one, and the
        // current QR, code and text positions of the draft.
        val d = draft.value
        // topInset is taken as dp for the block's height, e.g. 120f gives a 120 dp block.
        Column(Modifier.fillMaxWidth().height(topInset.dp).background(Color(0xFFF4F1EA)).padding(8.dp)) {
            Text("Plátno ${template?.let { TicketTemplateDraft.paperLabel(it.paperTypeCode) } ?: "nové šablony"}", color = Charcoal)
            Text("QR ${pos(d.qrX, d.qrY)} · kód ${pos(d.codeX, d.codeY)} · text ${pos(d.textX, d.textY)}", color = Muted)
            // Shown while the editor's busy flag is set, during a save, copy or template action.
            if (busy.value) Text("Ukládám…", color = Muted)
        }
    }

    /**
     * Locale.ROOT keeps a dot as the decimal mark on a Czech device. Example: 0.75 and 0.2 give
     * "0.75/0.20".
     */
    private fun pos(x: Double, y: Double) = "%.2f/%.2f".format(java.util.Locale.ROOT, x, y)

    /** The template's name and the event it is for (none: every event). */
    @Composable
    fun timetableWorkshopPrintSource(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>, workshop: TicketWorkshopDto?) {
        // TextEntry hands back Any, so the value is cast to String before it is stored.
        TextEntry("Název šablony", draft.value.name, isEditable) { draft.edit { copy(name = it as String) } }
        // The empty key stands for every event and always comes first, so a draft with no event
        // still matches an entry.
        val events = listOf("" to "Všechny akce") + workshop?.events.orEmpty().map { it.id to it.title }
        // A null forEventId is matched as "", and choosing "" stores null again. Changing the
        // event also clears forRideId. The choice is locked whenever the workshop has a workspace
        // event.
        OptionChoice("Akce šablony", events.firstOrNull { it.first == draft.value.forEventId.orEmpty() }?.second.orEmpty(), events,
            isEditable && workshop?.workspaceEventId == null) { key -> draft.edit { copy(forEventId = (key as String).ifBlank { null }, forRideId = null) } }
    }

    /** Which data the ticket prints. */
    @Composable
    fun timetableWorkshopPrintData(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>, workshop: TicketWorkshopDto?) {
        val d = draft.value
        TemplateEditor.elementToggle("Tisknout typ jízdenky", d.printTicketType, isEditable) { draft.edit { copy(printTicketType = it) } }
        TemplateEditor.elementToggle("Tisknout záložní kód", d.printBackupCode, isEditable) { draft.edit { copy(printBackupCode = it) } }
        TemplateEditor.elementToggle("Tisknout platnost", d.printValidity, isEditable) { draft.edit { copy(printValidity = it) } }
        TemplateEditor.elementToggle("Tisknout název akce", d.printEventTitle, isEditable) { draft.edit { copy(printEventTitle = it) } }
        TemplateEditor.elementToggle("Tisknout jízdní řád", d.printTimetable, isEditable) { draft.edit { copy(printTimetable = it) } }
        // The workshop's preview notice, if any, is shown under the toggles.
        workshop?.previewNotice?.let { Text(it, color = Muted) }
    }

    /**
     * Shows the draft's regular service id and offers a button that removes that restriction by
     * setting it to null.
     */
    @Composable
    fun timetableWorkshopRegularService(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        Text("Pravidelný spoj: ${draft.value.forRegularServiceId}", color = Charcoal)
        TextButton(enabled = isEditable, onClick = { draft.edit { copy(forRegularServiceId = null) } }) { Text("Bez omezení na pravidelný spoj") }
    }

    @Composable
    fun timetableWorkshopCodeField(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // The width slider runs from 0.05 to 1 of the ticket; x, y and width are written back
        // together in one copy.
        TemplateEditor.placementSliders("Záložní kód", d.codeX, d.codeY, d.codeWidth, 0.05f..1f, isEditable) { x, y, w -> draft.edit { copy(codeX = x, codeY = y, codeWidth = w) } }
    }

    @Composable
    fun timetableWorkshopBarcodeField(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // The third value is the QR size, capped at half the ticket (0.05 to 0.5), and stored in
        // qrSize rather than in a width field.
        TemplateEditor.placementSliders("QR kód", d.qrX, d.qrY, d.qrSize, 0.05f..0.5f, isEditable) { x, y, s -> draft.edit { copy(qrX = x, qrY = y, qrSize = s) } }
    }

    @Composable
    fun timetableWorkshopPrintRideDate(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        TemplateEditor.elementToggle("Tisknout datum jízdy", draft.value.printRideDate, isEditable) { draft.edit { copy(printRideDate = it) } }
    }

    /** The text block (ticket type and seats). */
    @Composable
    fun timetableWorkshopPrintSeats(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // The width of the ticket type and seats block runs from 0.1 to 1 of the ticket.
        TemplateEditor.placementSliders("Typ jízdenky a místa", d.textX, d.textY, d.textWidth, 0.1f..1f, isEditable) { x, y, w -> draft.edit { copy(textX = x, textY = y, textWidth = w) } }
    }

    /** A printed ride date needs the confirmation that the date on the ticket is safe to print. */
    @Composable
    fun timetableWorkshopRideDateMode(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        // Stored as dateSafetyConfirmed and saved with the draft like the other fields.
        TemplateEditor.confirmationCheckbox("Potvrzuji, že datum jízdy na jízdence odpovídá jízdě", draft.value.dateSafetyConfirmed, isEditable) { draft.edit { copy(dateSafetyConfirmed = it) } }
    }

    @Composable
    fun timetableWorkshopFontSize(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // Only the timetable's height is set here, as a share of the ticket from 0.1 to 1.
        TemplateEditor.sizeSlider("Výška jízdního řádu", d.timetableHeight, 0.1f..1f, isEditable) { draft.edit { copy(timetableHeight = it) } }
    }

    @Composable
    fun timetableWorkshopSkPrices(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // The validity and prices block has the same 0.1 to 1 width range as the other text
        // blocks.
        TemplateEditor.placementSliders("Platnost a ceny", d.validityX, d.validityY, d.validityWidth, 0.1f..1f, isEditable) { x, y, w -> draft.edit { copy(validityX = x, validityY = y, validityWidth = w) } }
    }

    @Composable
    fun timetableWorkshopPrintDrawer(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        val d = draft.value
        // Moves and sizes the event title block.
        TemplateEditor.placementSliders("Název akce", d.eventTitleX, d.eventTitleY, d.eventTitleWidth, 0.1f..1f, isEditable) { x, y, w -> draft.edit { copy(eventTitleX = x, eventTitleY = y, eventTitleWidth = w) } }
    }

    /** The text colour, as #RRGGBB. */
    @Composable
    fun timetableWorkshopPreviewColors(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        // Not checked here; previewLine falls back to Charcoal when the text cannot be parsed.
        TextEntry("Barva textu (#RRGGBB)", draft.value.textColor, isEditable) { draft.edit { copy(textColor = it as String) } }
    }

    @Composable
    private fun previewLine(text: String, draft: MutableState<TicketTemplateDraft>, x: Double, y: Double) {
        // parseColor throws on text it cannot read, e.g. "#12", and runCatching turns that into
        // Charcoal. A valid "#18242B" is used as typed.
        val color = runCatching { Color(android.graphics.Color.parseColor(draft.value.textColor)) }.getOrDefault(Charcoal)
        // Shows sample text with its x/y share, coloured like the printed text.
        Row { Text("$text (${pos(x, y)})", color = color) }
    }

    /**
     * Sample ticket type, placed at the text block's position.
     */
    @Composable
    fun timetableWorkshopTicketTypePreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) =
        previewLine("Typ jízdenky: Dospělý", draft, draft.value.textX, draft.value.textY)

    /**
     * Sample backup code at the code block's position.
     */
    @Composable
    fun timetableWorkshopBackupCodePreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) =
        previewLine("Záložní kód: ABC123", draft, draft.value.codeX, draft.value.codeY)

    /**
     * Sample validity line at the validity block's position.
     */
    @Composable
    fun timetableWorkshopValidityPreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) =
        previewLine("Platí v den jízdy", draft, draft.value.validityX, draft.value.validityY)

    /**
     * Unlike the other previews, this one also carries the date's placement sliders, since no
     * other block sets dateX, dateY and dateWidth.
     */
    @Composable
    fun timetableWorkshopDatePreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        previewLine("Datum jízdy", draft, draft.value.dateX, draft.value.dateY)
        val d = draft.value
        TemplateEditor.placementSliders("Datum jízdy", d.dateX, d.dateY, d.dateWidth, 0.1f..1f, isEditable) { x, y, w -> draft.edit { copy(dateX = x, dateY = y, dateWidth = w) } }
    }

    @Composable
    fun timetableWorkshopEventPreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) =
        previewLine("Název akce", draft, draft.value.eventTitleX, draft.value.eventTitleY)

    /**
     * Carries the timetable's position and width sliders; its height is set in
     * timetableWorkshopFontSize.
     */
    @Composable
    fun timetableWorkshopTimetablePreview(isEditable: Boolean, draft: MutableState<TicketTemplateDraft>) {
        previewLine("Jízdní řád", draft, draft.value.timetableX, draft.value.timetableY)
        val d = draft.value
        TemplateEditor.placementSliders("Jízdní řád", d.timetableX, d.timetableY, d.timetableWidth, 0.1f..1f, isEditable) { x, y, w -> draft.edit { copy(timetableX = x, timetableY = y, timetableWidth = w) } }
    }

    /**
     * Save (a new template needs its name and a background image), the template actions of a saved
     * one, each confirmed first and run by [onAction], and close.
     */
    @Composable
    fun timetableWorkshopSaveSection(
        onSave: () -> Unit,
        confirm: MutableState<TicketWorkshopAction?>,
        isEditable: Boolean,
        onClose: () -> Unit,
        draft: MutableState<TicketTemplateDraft>,
        busy: MutableState<Boolean>,
        template: TicketWorkshopTemplateDto?,
        onAction: ((TicketWorkshopDto?, TicketWorkshopAction?) -> Boolean)?,
    ) {
        // The button checks only the editable flag, busy and a non-blank name; a blank name keeps
        // it disabled.
        Button(onClick = onSave, enabled = isEditable && !busy.value && draft.value.name.isNotBlank()) { Text("Uložit šablonu") }
        val pending = confirm.value
        // Action buttons appear only for a saved template and only while no confirmation is
        // pending; the panel below replaces them.
        if (template != null && pending == null) TicketWorkshopAction.entries.forEach { action ->
            if (action != TicketWorkshopAction.SET_DEFAULT || template.canBeDefault != false) {
                // PREVIEW stays available on a read-only template. A null canBeDefault still shows
                // SET_DEFAULT; only an explicit false hides it.
                OutlinedButton(enabled = !busy.value && (action == TicketWorkshopAction.PREVIEW || isEditable), onClick = { confirm.value = action }) { Text(action.label) }
            }
        }
        // The confirm panel takes the buttons' place until it is confirmed or cancelled.
        if (pending != null) WhitePanel {
            Text(pending.question, color = Charcoal)
            Row {
                // The confirmation is cleared after the call even if onAction is null or refuses
                // the action.
                Button(enabled = !busy.value, onClick = { onAction?.invoke(null, pending); confirm.value = null }) { Text("Potvrdit") }
                TextButton(onClick = { confirm.value = null }) { Text("Zpět") }
            }
        }
        // Closing does not save; the caller's onClose clears the opened template and the creating
        // flag.
        TextButton(onClick = onClose) { Text("Zavřít šablonu") }
    }
}

/** The states the workshop's reload (TicketScreens.launchCreate) fills: period, workshop, notice, tab, loading; and the preview's file. */
internal interface WorkshopReloadStates {
    /**
     * Every state is typed Any?, and the editor converts each one when it passes it on.
     */
    val settings: MutableState<Any?>
    val workshop: MutableState<Any?>
    val notice: MutableState<Any?>
    val tab: MutableState<Any?>
    val loading: MutableState<Any?>
    /**
     * Handed to launchSave for the plain preview and to the test sheet's handler. TestSheetA4
     * treats any non-null value as a download in progress.
     */
    val previewBusy: MutableState<Any?>
}
