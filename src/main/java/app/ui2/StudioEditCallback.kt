/*
 * Builds small callbacks and transforms for editor forms. Each callback captures an index and the
 * current item; when invoked, it writes back a copy with only that one position replaced, either
 * through a state or through a change callback. The callbacks nest: a stop-time edit rebuilds its
 * route leg, and a leg handler folds the leg into its service. The block-move transform reorders
 * layout maps for a single breakpoint.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.SeatStructureDto

/**
 * The list is copied, so the state receives a new list. The captured setting, not the list's
 * current element, is written at the index: enabled gives mode "override", disabled gives
 * "inherit".
 */
internal fun overrideToggleHandler(
    index: Int,
    setting: OverrideSetting,
    settings: MutableState<List<OverrideSetting>>
): (Boolean) -> Unit = { enabled ->
    val updated = settings.value.toMutableList()
    updated[index] = setting.copy(mode = if (enabled) "override" else "inherit")
    settings.value = updated
}

internal fun entryValueHandler(
    index: Int,
    entry: FieldEntry,
    entries: MutableState<List<FieldEntry>>
): (String) -> Unit = { value ->
    updateFieldEntry(index, entry.copy(value = value), entries)
}

// Moves a block by the offset within the given breakpoint and renumbers the layout order of all blocks
internal fun moveBlockTransform(
    offset: Int,
    breakpoint: String,
    blockId: String
): (List<Any?>) -> List<Any?> = { blocks ->
    val sorted = blocks.sortedWith(compareBy { block ->
        (asMap(asMap(asMap(block)["layout"])[breakpoint])["order"] as? Number)?.toInt()
    }).toMutableList()
    val from = sorted.indexOfFirst { asMap(it)["id"] == blockId }
    var result = blocks
    if (from >= 0) {
        // Blocks without a numeric order sort first. The target is clamped, so a move past either
        // end stops there: from 1 with offset -3 gives 0, and offset +5 among four blocks gives 3.
        val to = (offset + from).coerceIn(0, sorted.lastIndex)
        // If the block is missing or does not move, the input list is returned unchanged and is
        // not renumbered.
        if (from != to) {
            sorted.add(to, sorted.removeAt(from))
            // Every block gets an order equal to its new position, counting from 0. The updates go
            // into new mutable maps at each level, and only this breakpoint's placement changes.
            result = sorted.mapIndexed { order, block ->
                val updated = asMap(block).toMutableMap()
                val layout = asMap(updated["layout"]).toMutableMap()
                val placement = asMap(layout[breakpoint]).toMutableMap()
                placement["order"] = order
                layout[breakpoint] = placement
                updated["layout"] = layout
                updated
            }
        }
    }
    result
}

internal class StudioEditCallback(
    private val index: Int,
    private val leg: ManagedRecurringRouteLegWriteRequest,
    private val onChange: (ManagedRecurringRouteLegWriteRequest) -> Unit,
) : Function1<ManagedRecurringStopTimeWriteRequest, Unit> {
    override operator fun invoke(changed: ManagedRecurringStopTimeWriteRequest) {
        // Rebuilds the whole stop-time list and swaps in the changed entry only at this callback's
        // index. An index outside the list leaves the stops unchanged, but the leg is still
        // reported.
        onChange(leg.copy(stopTimes = leg.stopTimes.mapIndexed { position, existing -> if (position == index) changed else existing }))
    }
}

/**
 * Works the same way for route legs: the changed leg replaces only its own position in the
 * service's leg list.
 */
internal fun routeLegChangeHandler(
    index: Int,
    service: ManagedRecurringServiceWriteRequest,
    onChange: (ManagedRecurringServiceWriteRequest) -> Unit
): (ManagedRecurringRouteLegWriteRequest) -> Unit = { changed ->
    onChange(service.copy(routeLegs = service.routeLegs.mapIndexed { position, existing -> if (position == index) changed else existing }))
}

/**
 * Places a seat at the cell's coordinate, using this index and the structure's label.
 */
internal fun seatPlacement(
    index: Int,
    cell: SeatCell,
    structure: SeatStructureDto
): (SeatGrid) -> SeatGrid = { grid ->
    val coordinate = cell.coordinate
    grid.placeSeat(coordinate, index, structure.label)
}
