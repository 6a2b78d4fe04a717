/*
 * Draws filter chips for moderation media. The route picks one of several layouts that nest inside
 * each other: route 1 wraps route 0 in a FlowRow, and route 2 remembers a handler that uses route
 * 1. Route 0 draws one chip per entry in mediaFilters. Any other route draws a single chip that
 * clears the selection.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class SectionContent(
    private val query: String,
    private val onSelect: (String) -> Unit,
    private val route: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (route) {
            // One chip per media filter inside the flow row.
            0 -> {
                mediaFilters.forEach { filter: ModerationFilter ->
                    val onClick = remember(onSelect, filter) { FilterSelectAction(onSelect, filter, 0) }
                    // A chip is selected when query equals its filter's value. For example, if
                    // query matches the value of one filter, that chip alone is highlighted.
                    s0.i0_2.c(
                        query == filter.value,
                        onClick,
                        @Composable { FilterLabel(3, filter)() }
                    )
                }
            }

            1 -> {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The row builds a new route-0 instance with the same query and callback, so
                    // its chips share the selection rule above.
                    SectionContent(query, onSelect, 0)(this)
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val content = remember(query, onSelect) { FormActionHandler(query, onSelect as (Any?) -> Any?, 1) }
                Y3.v7.b(null, null, null, Arrangement.spacedBy(8.dp), null, null, false, null, content, currentComposer, 24576, 495)
            }

            // Chip that is selected while no query is set.
            else -> {
                val selected = query.isBlank()
                val onClick = remember(onSelect) { ClearSelectionAction(onSelect, 0) }
                s0.i0_2.c(selected, onClick, ChipLabels.clearSelection)
            }
        }
    }
}
