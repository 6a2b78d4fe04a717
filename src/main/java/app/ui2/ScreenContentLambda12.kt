package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketInventoryItemDto

/**
 * Card body of one ticket of the workshop inventory (kind 11): type, ride, reservation and status,
 * the backup code, and the PDF, copy-code and revoke buttons. The PDF and revoke buttons are
 * disabled while [enabled] is false; the copy button only writes to the clipboard and stays usable.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda12(
    val kind: Int,
    val item: Any?,
    val onRevoke: Any?,
    val clipboard: Any?,
    val onPdf: Any?,
    val enabled: Boolean,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * The print settings step of the print document editor (kind 12): format, sides and imposition
     * held in [format], [sides] and [imposition], chosen while [enabled] and [busy] is false.
     */
    constructor(enabled: Boolean, format: MutableState<Any?>, sides: MutableState<Any?>, imposition: MutableState<Any?>, busy: MutableState<Any?>) :
        this(12, format, sides, imposition, busy, enabled)

    /**
     * The route editor's main button label (kind 13, ManagedRouteEditor): "Další krok" before the
     * review step; on it "Náhled trasy" where RouteSubmitAction previews (the editor allows it and
     * the route is no draft), else "Uložit trasu" for a loaded [route] or "Vytvořit trasu".
     */
    constructor(step: RouteEditorStep, isDraft: Boolean, route: cz.valrator.kontrola.data.ManagedRouteDto?, editorState: MutableState<*>, selectionState: MutableState<*>) :
        this(13, step, route, editorState, selectionState, isDraft)

    /** A volunteer opportunity's card (kind 14, ListItemRenderer3's volunteer rows): [VolunteerOpportunityCard]. */
    constructor(
        opportunity: cz.valrator.kontrola.data.VolunteerOpportunityDto, onOpen: (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit,
        onEdit: (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit, onClose: (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit, enabled: Boolean,
    ) : this(14, opportunity, onOpen, onEdit, onClose, enabled)

    /** A reservation detail's summary card (kind 15, VolunteerReservationContent): the event, its chosen ride's route, state and seats. */
    constructor(
        enabled: Boolean, detail: cz.valrator.kontrola.data.ReservationEventDetailDto, waiting: MutableState<*>,
        ride: cz.valrator.kontrola.data.ReservationRideSummaryDto?, selection: MutableState<*>,
    ) : this(15, detail, ride, waiting, selection, enabled)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = s0.callComposable(composer) {
        if (kind == 15) {
            val detail = item as cz.valrator.kontrola.data.ReservationEventDetailDto
            Text(detail.event.title, fontWeight = FontWeight.Bold)
            (onRevoke as cz.valrator.kontrola.data.ReservationRideSummaryDto?)?.let { Text("${it.route} \u00b7 ${it.statusLabel} \u00b7 ${it.reserved}/${it.capacity}") }
            return@callComposable
        }
        if (kind == 14) {
            VolunteerOpportunityCard(item as cz.valrator.kontrola.data.VolunteerOpportunityDto, onRevoke as (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit, clipboard as (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit, onPdf as (cz.valrator.kontrola.data.VolunteerOpportunityDto) -> Unit, enabled)
            return@callComposable
        }
        if (kind == 5) {
            // An operational document event (ListItemRenderer3 kind 1): the PDF callback and the two ride document callbacks.
            OperationalDocumentCard(item as cz.valrator.kontrola.data.OperationalDocumentEventDto, onRevoke as (cz.valrator.kontrola.data.OperationalDocumentEventDto) -> Unit, clipboard as (cz.valrator.kontrola.data.OperationalDocumentEventDto, String) -> Unit, onPdf as (cz.valrator.kontrola.data.OperationalDocumentEventDto, String) -> Unit, enabled)
            return@callComposable
        }
        if (kind == 13) {
            val editor = (clipboard as MutableState<*>).value as cz.valrator.kontrola.data.ManagedRouteEditorDto?
            Text(
                when {
                    item != RouteEditorStep.REVIEW -> "Další krok"
                    editor?.capabilities?.canPreview == true && !enabled -> "Náhled trasy"
                    onRevoke != null -> "Uložit trasu"
                    else -> "Vytvořit trasu"
                },
            )
            return@callComposable
        }
        if (kind == 12) {
            PrintSelection(item as MutableState<Any?>, onRevoke as MutableState<Any?>, clipboard as MutableState<Any?>, enabled && onPdf is MutableState<*> && onPdf.value != true)
            return@callComposable
        }
        val ticket = item as TicketInventoryItemDto
        Column(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(ticket.ticketTypeName, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(ticket.statusLabel, color = if (ticket.status == "revoked") SecondaryColor else PrimaryColor)
            }
            Text(ticket.rideLabel)
            // A ticket without a reservation has an empty name; no line is drawn for it.
            if (ticket.reservationName.isNotBlank()) {
                Text(ticket.reservationName)
            }
            ListItemContent2(3, ticket).invoke(androidx.compose.runtime.currentComposer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { (onPdf as (Any?) -> Unit)(ticket) }, enabled = enabled) {
                    Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
                    Text("PDF")
                }
                OutlinedButton(onClick = { (clipboard as ClipboardManager).setText(AnnotatedString(ticket.backupCode)) }) {
                    Icon(Icons.Filled.ContentCopy, contentDescription = null)
                    Text("Kopírovat kód")
                }
            }
            // Only a ticket the server marks as revocable offers the revoke button.
            if (ticket.canRevoke) {
                TextButton(onClick = { (onRevoke as (Any?) -> Unit)(ticket) }, enabled = enabled) {
                    Icon(Icons.Filled.ShoppingCart, contentDescription = null)
                    Text("Zneplatnit jízdenku")
                }
            }
        }
    }
}

/** A4 poster (single, plain) or A6 flyer (single or both sides, alone or four on an A4 sheet). */
@Composable
private fun PrintSelection(format: MutableState<Any?>, sides: MutableState<Any?>, imposition: MutableState<Any?>, enabled: Boolean) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Formát tiskoviny", fontWeight = FontWeight.Bold)
        val choices = listOf(
            Triple("Jednostranný plakát A4", format, "a4-poster"), Triple("Leták A6", format, "a6-flyer"),
            Triple("Jednostranný", sides, "single"), Triple("Oboustranný", sides, "duplex"),
            Triple("Samostatný A6", imposition, "none"), Triple("4 stejné letáky na A4", imposition, "four-up-a4"),
        )
        choices.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                row.forEach { (label, state, value) ->
                    // A poster is always one-sided and alone on its sheet: only the format is chosen for it.
                    val open = enabled && (state === format || format.value != "a4-poster")
                    OutlinedButton(onClick = { state.value = value }, enabled = open && state.value != value) { Text(label) }
                }
            }
        }
    }
}
