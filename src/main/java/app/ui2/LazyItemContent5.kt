/*
 * Renders one lazy-list entry, picked by index, in a shape chosen by a kind code fixed at
 * construction. Kinds 0 to 2 draw filter chips, kinds 3 and 4 draw event or ride rows, and any
 * other kind draws a card around an admin panel. Each branch casts items[index] to the type its
 * kind expects and marks the entry selected when its key equals query. Clicks go back through
 * onSelect, and click handlers are remembered against onSelect and the entry so that recomposition
 * reuses the same instance.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import handlers.ClickHandler

/**
 * The kind must match the element type stored in items, and index must fall inside items.
 * Otherwise the chosen branch fails at its cast or its lookup.
 */
class LazyItemContent5(private val kind: Int, private val onSelect: (Any) -> Unit, private val query: String, private val items: List<Any>) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val entry = items[index] as OplAdminScope
                // Selection uses equals against entry.value, so a chip is selected only on an
                // exact match with query.
                val selected = query == entry.value
                val onClick = remember(onSelect, entry) { ClickHandler(27, onSelect, entry) }
                FilterChip(selected = selected, onClick = onClick, label = {
                    ContentLambda11(20, entry)
                })
            }
            1 -> {
                val pair = items[index] as Pair<*, *>
                // The first element of the pair is both the selection key and the value passed to
                // onSelect. The second element must be a String, or the label cast throws.
                val selected = query == pair.first
                // Kinds 1 and 2 differ only in the list they are given.
                val onClick = remember(onSelect, pair) { { onSelect(pair.first!!) } }
                FilterChip(selected = selected, onClick = onClick, label = {
                    Text(pair.second as String)
                })
            }
            2 -> {
                val pair = items[index] as Pair<*, *>
                val selected = query == pair.first
                val onClick = remember(onSelect, pair) { { onSelect(pair.first!!) } }
                FilterChip(selected = selected, onClick = onClick, label = {
                    Text(pair.second as String)
                })
            }
            3 -> {
                val dto = items[index] as PublicCatalogEventDto
                val slug = dto.slug
                val selected = query == slug
                // Elapsed events without an archive are not clickable.
                val onClick = if (dto.catalogState == "elapsed" && !dto.isArchive) {
                    null
                } else {
                    remember(onSelect, dto) { EventClickHandler(onSelect, dto, 0) }
                }
                BookingScreenUtils.renderEventOccurrences(dto, selected, onClick)
            }
            4 -> {
                val entry = items[index] as CatalogCalendarEntry
                val slug = entry.event.slug
                // Selection keys on the parent event's slug, so every ride entry belonging to the
                // same event is highlighted together.
                val selected = query == slug
                val ride = entry.ride
                // Elapsed rides without an archive are not clickable.
                val onClick = if (ride.isElapsed && !ride.archiveAvailable) {
                    null
                } else {
                    remember(onSelect, entry) { CallbackAction(13, onSelect, entry) }
                }
                RideItem(entry, selected, onClick)
            }
            else -> {
                // This branch computes no selected flag. Instead it hands query and onSelect to
                // AdminScreenContent inside a full-width card.
                val dto = items[index] as VolunteerCoordinationDto
                Card(modifier = Modifier.fillMaxWidth(1.0f)) {
                    AdminScreenContent(dto, query, onSelect, 28)
                }
            }
        }
    }
}
