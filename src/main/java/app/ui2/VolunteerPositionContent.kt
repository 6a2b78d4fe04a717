/*
 * Provides two composable pieces of the volunteer-position UI behind one composable function type,
 * selected by a kind that only the two public constructors set. Kind 0 draws a selection button,
 * with the item list as payload and the selected-items state as extra. Kind 1 draws a card for one
 * position, with the position as payload and a cancel callback as extra. Both send clicks through
 * onSelect, wrapped in a remembered action object, and disable their button while busy.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.formatDateTime
import app.volunteer.VolunteerPositionAction
import cz.valrator.kontrola.data.VolunteerPositionDto

// kind 0 renders the selection button, kind 1 the card of a volunteer position
class VolunteerPositionContent private constructor(
    private val kind: Int,
    private val onSelect: (Any?) -> Unit,
    private val busy: Boolean,
    private val toggled: Boolean,
    private val payload: Any?,
    private val extra: Any?,
) : @Composable () -> Unit {

    constructor(
        onSelect: (Any?) -> Unit,
        busy: Boolean,
        toggled: Boolean,
        items: List<*>,
        selected: MutableState<Set<*>>,
    ) : this(0, onSelect, busy, toggled, items, selected)

    constructor(
        position: VolunteerPositionDto,
        busy: Boolean,
        toggled: Boolean,
        onSelect: (Any?) -> Unit,
        onCancel: () -> Unit,
    ) : this(1, onSelect, busy, toggled, position, onCancel)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val selected = extra as MutableState<Set<*>>
                // The action is remembered per onSelect only, so it is rebuilt when onSelect
                // changes but not when selected or toggled change.
                val onClick = remember(onSelect) { SelectedItemsAction(onSelect, selected, 15) }
                // while toggled, the button is only enabled once every item is selected
                val enabled = !busy && (!toggled || (payload as List<*>).let { items ->
                    items.isNotEmpty() && selected.value.size == items.size
                })
                // With toggled set and 3 items, 2 selected leave the button disabled and 3 enable
                // it. An empty item list keeps it disabled, and without toggled only busy matters.
                Button(onClick = onClick, enabled = enabled, content = SelectionButtonLabel.content)
            }
            else -> {
                val position = payload as VolunteerPositionDto
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    Text(position.title, style = MaterialTheme.typography.titleMedium)
                    Text(position.description)
                    // The start, end and cancellation deadline lines appear only when their value
                    // is non-null, and formatDateTime formats each one.
                    val startsAt = position.startsAt
                    if (startsAt != null) {
                        Text("Od " + formatDateTime(startsAt))
                    }
                    val endsAt = position.endsAt
                    if (endsAt != null) {
                        Text("Do " + formatDateTime(endsAt))
                    }
                    val cancellationDeadline = position.cancellationDeadline
                    if (cancellationDeadline != null) {
                        Text("Bez postihu se lze odhlásit do " + formatDateTime(cancellationDeadline))
                    }
                    // A null remaining capacity shows the unlimited text, while a value of 0 still
                    // prints as a count of zero places.
                    val remainingCapacity = position.remainingCapacity
                    Text(
                        remainingCapacity?.let { "Zbývá $it míst" } ?: "Kapacita není omezena",
                        fontWeight = FontWeight.SemiBold,
                    )
                    val onCancel = extra as () -> Unit
                    // The click action is rebuilt whenever toggled, onSelect, the position or
                    // onCancel changes.
                    val onClick = remember(toggled, onSelect, position, onCancel) {
                        VolunteerPositionAction(toggled, onSelect, position, onCancel)
                    }
                    // The button stays disabled for an inactive position even when nothing is
                    // busy.
                    Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = position.isActive && !busy,
                        // Called through its composable invoke: the class has no erased bridge that the Button's lambda type could call.
                        content = { VolunteerPositionButtonLabel(toggled, position, 10).invoke(this) },
                    )
                }
            }
        }
    }
}
