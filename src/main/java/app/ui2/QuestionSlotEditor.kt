/*
 * Holds two composables for editing ticket drafts. SlotLengthLabel shows either a caller-supplied
 * label or a character counter against the slot's maxLength. PositionSlotEditor renders one
 * PositionDraft taken from a SnapshotStateList at a given index. It shows a numbered heading, a
 * delete button and six labeled inputs. Every input writes back through a RecordFieldUpdater bound
 * to the same list, index and draft.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.moderation.internal.showLabeledButton
import app.ui.actions2.PositionDraft
import app.ui.actions2.RecordFieldUpdater
import cz.valrator.kontrola.data.TicketQuestionSlotDto

@Composable
internal fun SlotLengthLabel(
    label: String?,
    length: Int,
    slot: TicketQuestionSlotDto,
) {
    // A non-null label wins outright. With a null label, length 12 and maxLength 200, the text is
    // "12 / 200 znaků".
    val text = label ?: "$length / ${slot.maxLength} znaků"
    Text(
        text = text,
    )
}

@Composable
internal fun PositionSlotEditor(
    slot: PositionDraft,
    slots: SnapshotStateList<PositionDraft>,
    index: Int,
) {
    Column(
        modifier = Modifier.padding(10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Pozice ${index + 1}",
                modifier = Modifier.weight(1f),
            )
            // The delete button appears only when more than one draft exists, so this editor can
            // never empty the list.
            if (slots.size > 1) {
                IconButton(
                    onClick = { slots.removeAt(index) },
                ) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
        // Each input gets its own RecordFieldUpdater with a distinct kind from 0 to 5, in the
        // order the inputs appear. Reordering the inputs must keep each kind with its field.
        showLabeledButton(
            value = slot.title,
            onValueChange = RecordFieldUpdater(slots, index, slot, 0),
            label = "Název pozice",
        )
        showLabeledButton(
            value = slot.description,
            onValueChange = RecordFieldUpdater(slots, index, slot, 1),
            label = "Co bude potřeba",
            minLines = 3,
        )
        showLabeledButton(
            value = slot.startsAt,
            onValueChange = RecordFieldUpdater(slots, index, slot, 2),
            label = "Začátek (ISO)",
        )
        showLabeledButton(
            value = slot.endsAt,
            onValueChange = RecordFieldUpdater(slots, index, slot, 3),
            label = "Konec (ISO)",
        )
        // Capacity keeps the digits entered (RecordFieldUpdater kind 4).
        showLabeledButton(
            value = slot.capacity,
            onValueChange = RecordFieldUpdater(slots, index, slot, 4),
            label = "Kapacita",
        )
        showLabeledButton(
            value = slot.meetingPlace,
            onValueChange = RecordFieldUpdater(slots, index, slot, 5),
            label = "Soukromé místo srazu",
            minLines = 2,
        )
    }
}
