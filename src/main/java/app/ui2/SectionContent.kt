package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Chip-based filter content; route picks which part to draw: 0 the chips, 1 a flow row wrapping
 * them, 2 an arranged container, anything else the clear chip.
 */
class SectionContent(
    private val query: String,
    private val onSelect: (String) -> Unit,
    private val route: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (route) {
            // One chip per media filter inside the flow row.
            0 -> {
                mediaFilters.forEach { filter: MediaFilter ->
                    val onClick = remember(onSelect, filter) { FilterSelectAction(onSelect, filter, 0) }
                    s0.i0_2.c(
                        query == filter.key,
                        onClick,
                        { FilterLabel(3, filter)(currentComposer, 0) }
                    )
                }
            }

            1 -> {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Recurses with route 0 so the chips render inside the flow row with 8 dp
                    // spacing.
                    SectionContent(query, onSelect, 0)(this, currentComposer, 0)
                }
            }

            2 -> {
                val content = remember(query, onSelect) { FormActionHandler(query, onSelect, 1) }
                Y3.v7.b(null, null, null, Arrangement.spacedBy(8.dp), null, null, false, null, content)
            }

            // Chip that is selected while no query is set.
            else -> {
                val selected = U5.l_2.D(query)
                // Keyed on onSelect only, because clearing does not depend on the current query.
                val onClick = remember(onSelect) { ClearSelectionAction(onSelect, 0) }
                s0.i0_2.c(selected, onClick, ChipLabels.clearSelection)
            }
        }
    }
}
