package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto

// The names ActionHandler2 calls that stood nowhere, written from its calls. Guesses: the chips' words.

/** The seat layout ActionHandler2's layout kinds (19 to 22) edit: the SeatLayoutEditing. */
internal typealias SeatLayoutDraft = SeatLayoutEditing

/** The layout with the seat at [coordinate] labelled [label] and its appearance turned to [orientation] (kind 20). */
internal fun SeatLayoutEditing.withSeat(coordinate: SeatCoordinateDto, orientation: Int, label: String): SeatLayoutEditing = copy(
    cells = cells.map { if (it.row == coordinate.row && it.column == coordinate.column) it.copy(label = label) else it },
    presentation = presentation.copy(seats = presentation.seats.map {
        if (it.row == coordinate.row && it.column == coordinate.column) it.copy(orientation = orientation) else it
    }),
)

/** The scan's chip for the whole ticket (kind 12): chosen while no part is. */
@Composable
internal fun WholeTicketChip(selectedPart: MutableState<String?>) {
    FilterChip(selectedPart.value == null, { selectedPart.value = null }, { Text("Celá jízdenka") })
}

/** The scan's chip for one ticket [part] (kind 12). */
@Composable
internal fun ScanPartChip(part: String, selectedPart: MutableState<String?>) {
    FilterChip(selectedPart.value == part, { selectedPart.value = part }, { Text(part) })
}

/** A mailbox conversation's message (kind 17): the message, then the two slots the caller hands in ([action] with the message in a row, [content] under it). */
@Composable
internal fun MailboxMessageCard(message: SystemMailboxMessageDto, action: Function3<Any?, Any?, Any?, Any?>, content: Function2<Any?, Any?, Any?>) {
    MailMessage(message)
    Row { action(message, currentComposer, 0) }
    content(currentComposer, 0)
}
