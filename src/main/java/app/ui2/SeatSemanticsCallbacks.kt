/*
 * Packs many unrelated one-argument lambdas into one class. An integer variant picks the body,
 * target is the value captured at construction, and the argument passed to invoke is cast to
 * whatever that body expects. The bodies cover a dispose hook, accessibility descriptions for
 * seat-map parts, report label strings, view-model updates, ticket-layout state transforms, a
 * template preview drawing, category removal and toString helpers for self-containing collections.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeatExteriorDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatStructureDto
import cz.valrator.kontrola.data.SeatWindowDto
import cz.valrator.kontrola.data.SegmentReportEdgeDto
import cz.valrator.kontrola.data.SegmentReportSeatDto
import cz.valrator.kontrola.data.TicketLayoutEditorDto
import cz.valrator.kontrola.data.TicketLayoutMediaDto
import java.util.concurrent.ExecutorService

/** Shared single-argument callbacks; [variant] selects the body and [target] is the captured value. */
class SeatSemanticsCallbacks(private val variant: Int, private val target: Any) : (Any?) -> Any? {
    /**
     * Each branch casts value and target without checks, so pairing a variant with the wrong
     * argument types throws ClassCastException at call time. Branches that only act return Unit.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> with(value as DisposableEffectScope) {
            val executor = target as ExecutorService
            // The dispose result goes back to the caller, so the executor is shut down when the
            // effect leaves composition.
            onDispose { executor.shutdown() }
        }
        1 -> with(value as SemanticsPropertyReceiver) {
            // Exterior kinds missing from the label map fall back to a generic label.
            contentDescription = SeatKindLabels.exterior[(target as SeatExteriorDto).kind] ?: "Vnější prvek"
        }
        2 -> with(value as SemanticsPropertyReceiver) {
            val compartment = target as SeatStructureDto
            // A non-blank compartment label wins; otherwise the kind's label is used, then a
            // generic fallback.
            contentDescription = compartment.label.ifBlank { SeatKindLabels.labels[compartment.kind] ?: "Vybavení" }
        }
        3 -> with(value as SemanticsPropertyReceiver) {
            contentDescription = SeatKindLabels.partitions[(target as SeatPartitionDto).kind] ?: "Přička"
        }
        4 -> with(value as SemanticsPropertyReceiver) {
            // Only two window kinds get their own label; every other kind, including unknown ones,
            // is described as a fixed window.
            contentDescription = when ((target as SeatWindowDto).kind) { "exterior_door" -> "Venkovní dveře"; "sliding" -> "Stahovací okno"; else -> "Pevné okno" }
        }
        5 -> {
            val entry = value as Map.Entry<String, Number>
            val classLabels = target as LinkedHashMap<String, String>
            // A blank key gives the base-class label; a non-blank key is looked up in classLabels,
            // with a fallback when it is missing. For example, an entry with a blank key and value
            // 3.7 gives the base label followed by ": 3", because toInt truncates.
            val className = entry.key.ifBlank { "Základní třída místa" }.let { if (entry.key.isBlank()) it else classLabels[entry.key] ?: "Další třída místa" }
            "$className: ${entry.value.toInt()}"
        }
        // Builds one line per edge. A "blocked" state is split by the seat's sellable flag into an
        // operator block or a physically unsellable seat. A missing state becomes an empty string
        // for seatStateLabel.
        6 -> {
            val edge = value as SegmentReportEdgeDto
            val seat = target as SegmentReportSeatDto
            "${edge.fromName} → ${edge.toName}: ${seat.states[edge.edgeId].orEmpty().let { if (it == "blocked") if (seat.sellable) "Operátorská blokace" else "Fyzicky neprodejné" else seatStateLabel(it) }}"
        }
        // Dispatches the entered code as a BookingCodeEffect with no second argument.
        7 -> {
            (target as BookingCodeViewModel).dispatch(BookingCodeEffect(value as String, null))
            Unit
        }
        8 -> {
            // Stores the toggle in the layout's dateConfirmed flag.
            val flag = value as Boolean
            (target as TicketLayoutViewModel).updateLayout { it.copy(dateConfirmed = flag) }
            Unit
        }
        9 -> {
            val state = value as TicketLayoutState
            val editor = target as TicketLayoutEditorDto
            // Takes the editor's permissions and media into the current document while keeping the
            // local layers. conflict is set when the loaded revision differs from the editor's.
            state.copy(
                document = state.document?.copy(canWrite = editor.canWrite, readOnlyReason = editor.readOnlyReason, media = editor.media),
                denied = false,
                conflict = state.document?.revision != editor.revision,
                notice = "Rozepsané vrstvy zůstaly zachované. Načtení uložené verze vyžaduje potvrzení.",
            )
        }
        10 -> {
            val state = value as TicketLayoutState
            // Puts the saved media first in the list. With no document, the document stays null,
            // but the notice is still set.
            state.copy(
                document = state.document?.copy(media = listOf(target as TicketLayoutMediaDto) + state.document.media),
                notice = "Soukromý soubor uložen. Nyní jej vyberte v obrázkové vrstvě; rozložení zůstalo rozepsané.",
            )
        }
        11 -> with(value as DrawScope) {
            val draft = target as TicketTemplateDraft
            // The QR frame is square and always drawn. Every other frame is drawn only when its
            // print flag is on, with a fixed height for one-line fields and the timetable's own
            // height.
            drawTemplateFrame(draft.qrX, draft.qrY, draft.qrSize, draft.qrSize, TicketPreviewInk)
            if (draft.printTicketType) drawTemplateFrame(draft.textX, draft.textY, draft.textWidth, .075, TicketPreviewMuted)
            if (draft.printBackupCode) drawTemplateFrame(draft.codeX, draft.codeY, draft.codeWidth, .065, TicketPreviewPendingAccent)
            if (draft.printValidity) drawTemplateFrame(draft.validityX, draft.validityY, draft.validityWidth, .065, Color(O0.r_2.g.toULong()))
            if (draft.printRideDate) drawTemplateFrame(draft.dateX, draft.dateY, draft.dateWidth, .065, Color(O0.r_2.h.toULong()))
            if (draft.printEventTitle) drawTemplateFrame(draft.eventTitleX, draft.eventTitleY, draft.eventTitleWidth, .09, Color(O0.r_2.d.toULong()))
            if (draft.printTimetable) drawTemplateFrame(draft.timetableX, draft.timetableY, draft.timetableWidth, draft.timetableHeight, Color(0xFF66BB6A))
        }
        12 -> (value as SeatLayoutEditing).let { current ->
            val category = target as SeatCategoryDto
            // Removal is refused while any seat or bench still uses the category, so no element is
            // left pointing at a removed id.
            if (current.presentation.seats.any { it.categoryId == category.id } || current.presentation.benches.any { it.categoryId == category.id }) {
                throw IllegalArgumentException("Kategorie je přiřazená místům. Nejprve je přeřaďte.")
            }
            // Returns a copy without the category; an id that is not in the list leaves the
            // categories unchanged.
            current.copy(presentation = current.presentation.copy(categories = current.presentation.categories.filterNot { it.id == category.id }))
        }
        // Prints a placeholder instead of recursing when the element is the collection itself.
        13 -> if (value === target) "(this Collection)" else value.toString()
        else -> with(value as Map.Entry<*, *>) {
            val container = target
            "${if (key === container) "(this Map)" else key.toString()}=${if (this.value !== container) this.value.toString() else "(this Map)"}"
        }
    }
}
