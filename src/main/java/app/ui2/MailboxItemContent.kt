/*
 * Draws one row of a lazy list, with the integer kind choosing among three layouts: an assignment
 * option card, a conversation card, or a checkbox with a label for a fleet choice. The class is
 * itself the item content function: invoke passes the composer to composeIn with a block that
 * calls Content for the given index. Both items and state are untyped and get cast per kind, so
 * the caller must pass values matching kind or drawing throws ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto

// Lazy list row content; kind selects which item type the list holds and how it is drawn.
class MailboxItemContent(
    private val items: List<*>,
    private val state: Any?,
    private val enabled: Boolean,
    private val kind: Int
) : (LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    /** The row as the lazy list's item content calls it (LazyContentBuilder hands this to D0.i). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { Content(scope, index) }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // Only 0 and 1 draw cards; any other kind value falls through to the checkbox branch.
        when (kind) {
            0 -> {
                val item = items[index] as SystemMailboxAssignmentOptionDto
                // For both card kinds, state must be a two-argument click callback, which is
                // handed to the card unchanged.
                @Suppress("UNCHECKED_CAST")
                val onClick = state as (Any?, Any?) -> Unit
                Card {
                    SystemMailboxAssignmentOptionCard(
                        option = item,
                        onClick = onClick,
                        enabled = enabled
                    )
                }
            }
            1 -> {
                val conversation = items[index] as SystemMailboxConversationDto
                @Suppress("UNCHECKED_CAST")
                val onClick = state as (Any?, Any?) -> Unit
                Card {
                    SystemMailboxConversationCard(
                        conversation = conversation,
                        onClick = onClick,
                        enabled = enabled
                    )
                }
            }
            else -> {
                val item = items[index] as FleetChoiceDto
                @Suppress("UNCHECKED_CAST")
                val selected = state as MutableState<List<String>>
                Column(modifier = Modifier.fillMaxWidth()) {
                    // For example, with selected ["a", "b"] and item value "b", the box shows
                    // checked.
                    val checked = selected.value.contains(item.value)
                    // Keyed on selected and item, so the lambda is rebuilt only when either of
                    // them changes.
                    val onCheckedChange = remember(selected, item) {
                        { isChecked: Boolean ->
                            selected.value = if (isChecked) {
                                selected.value + item.value
                            } else {
                                selected.value - item.value
                            }
                        }
                    }
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        enabled = enabled
                    )
                    Text(
                        text = item.label,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}
