/*
 * Builds the lazy-list rows of a print-template editor as a function object applied to a
 * LazyListScope. Invoking it appends, in fixed order, a header, title and paper line, then an
 * image or canvas, the gallery, print source and data sections, settings and preview rows, and the
 * save section. Which rows are added depends on the template and on the draft in tabState.
 * Conditions outside an item are read when invoke runs, while conditions inside an item are read
 * when that item composes.
 */
package app.ui2

import app.ui.ActionCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

/**
 * tabState and expandedState are passed to several editor helpers, so those rows share one draft
 * and one expansion flag. The callbacks carry edit, save, close and action events out of the list.
 */
@Suppress("unused")
internal class TicketWorkshopLazyContent(
    private val template: TicketWorkshopTemplateDto?,
    private val title: String,
    private val imageSlot: (String, String, Boolean) -> Unit,
    private val topInset: Float,
    private val expandedState: MutableState<Boolean>,
    private val tabState: MutableState<TicketTemplateDraft>,
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val isEditable: Boolean,
    private val workshop: TicketWorkshopDto?,
    private val items: List<Pair<String, String>>,
    private val extraItems: List<Pair<String, String>>,
    private val onEdit: ActionCallback,
    private val onSave: ActionCallback,
    private val confirmState: MutableState<TicketWorkshopAction?>,
    private val onClose: ActionCallback,
    private val onAction: ((TicketWorkshopDto?, TicketWorkshopAction?) -> Boolean)?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Text("Šablona tiskového výstupu", fontWeight = FontWeight.Black, color = Charcoal, fontSize = 22.sp) }
        scope.item { WhitePanel { Text(title.ifBlank { "Nová šablona" }, fontWeight = FontWeight.Black, color = Charcoal) } }
        // With a null template this shows paperLabel(null), then the separator and an empty
        // orientation.
        scope.item { Text("${TicketTemplateDraft.paperLabel(template?.paperTypeCode)} · ${template?.orientation.orEmpty()}", color = Muted) }
        // The background image row appears only when an image id is set.
        if (template?.backgroundImageId != null) scope.item { TicketTemplateEditorScreen.timetableWorkshopImage(template, imageSlot, Modifier.fillMaxWidth().height(190.dp)) }
        // The canvas is added only when the template is neither layered nor image-backed. For
        // example, hasLayeredLayout false with no image gives a canvas, but setting an image id
        // replaces the canvas with the image.
        if (template?.hasLayeredLayout == true || template?.backgroundImageId != null) Unit else scope.item { TicketTemplateEditorScreen.timetableWorkshopCanvas(template, topInset, expandedState, tabState) }
        scope.item { TicketTemplateEditorImageGallery(template, launcher, isEditable, expandedState) }
        // The item is always added but shows text only for a new template, so the row count stays
        // the same.
        scope.item { if (tabState.value.isNewTemplate) Text("Uložte nejdřív název šablony.", color = Muted) }
        scope.item { Section("Tisk", listOf("Z čeho vytisknout v režimu partner nebo zaměstnanec. Pro SK to řídí vazba přes šablonu.")); TicketTemplateEditorScreen.timetableWorkshopPrintSource(isEditable, tabState, workshop) }
        // Print data and the general items exist only for non-reusable drafts, and extra items
        // also need forEventId. When isEditable is false, the property items are added but render
        // nothing.
        if (!tabState.value.reusable) { scope.item { Section("Tisková data", listOf("Data se tisknou do společné vrstvy šablony.")); TicketTemplateEditorScreen.timetableWorkshopPrintData(isEditable, tabState, workshop) }; scope.item { if (isEditable) { Section("Obecné tiskové položky", listOf("Tyto položky jsou součástí šablony a neukládají se jako datové vrstvy.")); PropertyBlock(items) } }; if (tabState.value.forEventId != null) scope.item { if (isEditable) PropertyBlock(extraItems) } }
        if (tabState.value.forRegularServiceId != null) scope.item { TicketTemplateEditorScreen.timetableWorkshopRegularService(isEditable, tabState) }
        // The copy offer appears only for an existing template whose canEdit is false. Its button
        // runs onEdit.
        if (template != null) scope.item { if (!template.canEdit) WhitePanel { Text("Nemáte právo upravovat šablony autor.", color = Muted); Button(onEdit, shape = RoundedCornerShape(22.dp), colors = ButtonDefaults.buttonColors(containerColor = Charcoal, contentColor = MaterialTheme.colorScheme.onPrimary)) { Text("Vytvořit kopii") } } }
        // Layered templates skip the whole settings and preview block.
        if (template?.hasLayeredLayout != true) {
            scope.item { Section("Nastavení") }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopCodeField(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopBarcodeField(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopPrintRideDate(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopPrintSeats(isEditable, tabState) }
            // shown only for a printed ride date without a regular service
            if (tabState.value.printRideDate && tabState.value.forRegularServiceId == null) scope.item { TicketTemplateEditorScreen.timetableWorkshopRideDateMode(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopFontSize(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopSkPrices(isEditable, tabState) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopPrintDrawer(isEditable, tabState) }
            scope.item { Section("Náhled šablony", listOf("V záhlaví náhledu můžete barvu disků ladit i přímo.")) }
            scope.item { TicketTemplateEditorScreen.timetableWorkshopPreviewColors(isEditable, tabState) }
            // Each preview row below appears only when its matching print flag in the draft is on.
            if (tabState.value.printTicketType) scope.item { TicketTemplateEditorScreen.timetableWorkshopTicketTypePreview(isEditable, tabState) }
            if (tabState.value.printBackupCode) scope.item { TicketTemplateEditorScreen.timetableWorkshopBackupCodePreview(isEditable, tabState) }
            if (tabState.value.printValidity) scope.item { TicketTemplateEditorScreen.timetableWorkshopValidityPreview(isEditable, tabState) }
            if (tabState.value.printRideDate) scope.item { TicketTemplateEditorScreen.timetableWorkshopDatePreview(isEditable, tabState) }
            if (tabState.value.printEventTitle) scope.item { TicketTemplateEditorScreen.timetableWorkshopEventPreview(isEditable, tabState) }
            if (tabState.value.printTimetable) scope.item { TicketTemplateEditorScreen.timetableWorkshopTimetablePreview(isEditable, tabState) }
        }
        // The save section receives every callback and both shared states, so saving, confirming
        // and closing are all handled there.
        scope.item { Section("Uložit a otestovat"); TicketTemplateEditorScreen.timetableWorkshopSaveSection(onSave, confirmState, isEditable, onClose, tabState, expandedState, template, onAction) }
        // A fixed empty box ends the list, leaving blank space below the save section.
        scope.item { Box(Modifier.size(156.dp)) }
    }
}
