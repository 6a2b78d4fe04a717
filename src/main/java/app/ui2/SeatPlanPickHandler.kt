/*
 * Turns one pick on the seat plan into a layout edit or a selection, based on the active tool in
 * toolState and the region that was hit (cell, partition, boundary or exterior). Every edit goes
 * through the private applyLayoutChange wrapper, which reorders the handler's states for
 * SeatLayoutScreens.applyLayoutChange. Selections go through
 * SeatLayoutUpdater.onSeatLayoutSelection. lastPickState is compared with the new pick, so picking
 * the selected seat, bench, structure, door or boundary element again rotates or cycles it instead
 * of reselecting it. Range tools need two calls: the first stores an anchor in boundaryState, and
 * the second applies the tool between both picks.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatPartitionDto

internal class SeatPlanPickHandler(
    private val editorState: MutableState<SeatLayoutEditing>,
    private val toolState: MutableState<String>,
    private val cellState: MutableState<SeatPlanTarget?>,
    private val partitionState: MutableState<SeatPartitionDto?>,
    private val boundaryState: MutableState<SeatPlanTarget?>,
    private val applicationState: MutableState<String?>,
    private val pickState: MutableState<SeatAppearanceDto?>,
    private val firstPickState: MutableState<SeatPlanTarget?>,
    private val lastPickState: MutableState<SeatPlanTarget?>,
    private val seatState: MutableState<SeatAppearanceDto>,
    private val seatMessageState: MutableState<String>,
    private val seatStructureState: MutableState<String>,
    private val swingState: MutableState<String>,
    private val doorState: MutableState<String>,
    private val doorSwingState: MutableState<String>,
    private val windowKindState: MutableState<String>,
) : (SeatPlanTarget) -> Unit {
    /**
     * Every change below hands on the handler's states in its own order; SeatLayoutScreens.applyLayoutChange
     * reads undo stack, layout, rows text, columns text, two selections and the dirty flag. The layout
     * is [editorState]; the range anchor [boundaryState] and the message [applicationState] are the
     * two selections it clears. Guess: the slots the handler never reads itself (2, 3, 6, 7) carry the
     * undo stack, the rows text, the columns text and the dirty flag.
     */
    private fun applyLayoutChange(
        layout: MutableState<*>, history: MutableState<*>, rowsText: MutableState<*>, anchor: MutableState<*>,
        message: MutableState<*>, columnsText: MutableState<*>, dirty: MutableState<*>, edit: Function1<*, *>,
    ) = SeatLayoutScreens.applyLayoutChange(history, layout, rowsText, columnsText, anchor, message, dirty, edit)

    /**
     * The branches are tried in a fixed order and each one returns. The order is: clear tool,
     * existing seat with a seat or bench tool, hit-specific edits, select tool, range tools,
     * single-cell placement, and finally a message that the tool belongs to another layer. The
     * clear tool comes first so it wins over every hit test.
     */
    override fun invoke(pick: SeatPlanTarget) {
        val hitRegion = pick.region
        // hit is the existing element under the pick for its region. An unknown region gives null,
        // which sends the pick past all hit-specific branches.
        val hit = editorState.value.let { layout ->
            when (hitRegion) {
                "cell" -> layout.structureAt(
                    pick.toCoordinate(),
                )
                "partition" -> layout.partitionAt(
                    pick,
                )
                "boundary" -> layout.windowAt(
                    pick,
                )
                "exterior" -> layout.exteriorAt(pick)
                else -> null
            }
        }
        val toolValue = toolState.value
        val eraser = toolValue == "clear"
        if (eraser) {
            // Erasing always uses SeatPlanEditor with pick and 0, whatever region was hit. The
            // remembered pick is then dropped, so the next pick on the same spot counts as a first
            // pick rather than a repeat.
            applyLayoutChange(
                editorState,
                cellState,
                partitionState,
                boundaryState,
                applicationState,
                pickState,
                firstPickState,
                SeatPlanEditor(pick, 0),
            )
            lastPickState.value = null
            return
        }
        // seatCell is non-null only for a cell pick whose cell has kind "seat". Partition,
        // boundary and exterior picks skip this branch.
        val seatCell = when (hitRegion) {
            "cell" -> pick
            else -> null
        }?.let {
            editorState.value.cellAt(
                it.toCoordinate(),
            )
        }?.takeIf { it.kind == "seat" }
        // With either the seat or the bench tool, an existing seat cell is rotated or selected;
        // nothing new is placed on it.
        val seatOrBench = toolValue in listOf("seat", "bench")
        if (seatCell != null && seatOrBench) {
            // A repeat pick on the selected spot rotates it. benchAt is read from the layout
            // before the change because the message depends on whether the spot held a bench
            // before the edit.
            if (lastPickState.value == pick) {
                val before = editorState.value
                val wasBench = before.benchAt(
                    pick.toCoordinate(),
                ) != null
                applyLayoutChange(
                    editorState,
                    cellState,
                    partitionState,
                    boundaryState,
                    applicationState,
                    pickState,
                    firstPickState,
                    SeatPlanEditor(pick, 1),
                )
                // The appearance is read back from the edited layout, so seatState matches what
                // the change produced.
                seatState.value = editorState.value.appearanceAt(pick.toCoordinate())
                seatMessageState.value = if (wasBench) {
                    "Lavice otočena zády na druhou stranu."
                } else {
                    "Sedadlo otočeno o 90°."
                }
            } else {
                // A first pick only selects, and the rotation happens on the next identical pick.
                SeatLayoutUpdater.onSeatLayoutSelection(
                    lastPickState,
                    editorState,
                    seatState,
                    seatStructureState,
                    swingState,
                    doorState,
                    doorSwingState,
                    pick,
                )
            }
            return
        }
        if (hit != null) {
            // A structure tool is any key of compartmentLabels. If the structure under the pick
            // has a different kind, control falls past the partition and boundary checks and ends
            // in the plain selection further down.
            if (hitRegion == "cell" && toolValue in SeatPresentationMapper.compartmentLabels.keys) {
                val struct = editorState.value.structureAt(
                    pick.toCoordinate(),
                )
                if (struct?.kind == toolValue) {
                    if (lastPickState.value == pick) {
                        // The !! holds here: the same coordinate was just found with a non-null
                        // structure of matching kind, and the layout has not changed between the
                        // two reads.
                        val current = editorState.value.structureAt(
                            pick.toCoordinate(),
                        )!!
                        // Orientation steps by 90 degrees and wraps at 360. For example, 270
                        // becomes (270 + 90) % 360 = 0. The label is kept.
                        val newOrient = (current.orientation + 90) % 360
                        applyLayoutChange(
                            editorState,
                            cellState,
                            partitionState,
                            boundaryState,
                            applicationState,
                            pickState,
                            firstPickState,
                            { layout: SeatLayoutEditing -> layout.setStructureLabel(pick.toCoordinate(), newOrient, current.label) },
                        )
                        // Only the orientation is copied into seatState; its other fields stay as
                        // they were.
                        seatState.value = seatState.value.copy(
                            orientation = newOrient,
                        )
                        return
                    } else {
                        SeatLayoutUpdater.onSeatLayoutSelection(
                            lastPickState,
                            editorState,
                            seatState,
                            seatStructureState,
                            swingState,
                            doorState,
                            doorSwingState,
                            pick,
                        )
                        return
                    }
                }
            }
            if (hitRegion == "partition" && toolValue in SeatPresentationMapper.partitionLabels.keys) {
                // The !! relies on hit being non-null for this partition pick, because hit came
                // from partitionAt on the same pick and the same layout.
                val part = editorState.value.partitionAt(
                    pick,
                )!!
                if (part.kind == "interior_door" && toolValue == "interior_door") {
                    if (lastPickState.value == pick) {
                        // Picking the selected door again cycles to the next swing direction.
                        val swings = listOf("in_left", "in_right", "out_left", "out_right")
                        val withSwing = part.swing
                        // A blank swing counts as in_right, so the first cycle from blank gives
                        // index 1 + 1 = 2, which is out_left. From out_right the modulo wraps back
                        // to in_left. A swing not in the list has index -1, so it also moves to
                        // in_left.
                        val current2 = if (!withSwing.isBlank()) withSwing else "in_right"
                        val newSwing = swings[(swings.indexOf(current2) + 1) % swings.size]
                        applyLayoutChange(
                            editorState,
                            cellState,
                            partitionState,
                            boundaryState,
                            applicationState,
                            pickState,
                            firstPickState,
                            ActionDispatcher(22, part, newSwing),
                        )
                        // doorSwingState follows the new swing; the partition replacement below
                        // reads it when it creates interior doors.
                        doorSwingState.value = newSwing
                        return
                    } else {
                        SeatLayoutUpdater.onSeatLayoutSelection(
                            lastPickState,
                            editorState,
                            seatState,
                            seatStructureState,
                            swingState,
                            doorState,
                            doorSwingState,
                            pick,
                        )
                        return
                    }
                } else {
                    // A partition that already has the tool's kind is only selected. Otherwise its
                    // kind is replaced below.
                    if (part.kind == toolValue) {
                        SeatLayoutUpdater.onSeatLayoutSelection(
                            lastPickState,
                            editorState,
                            seatState,
                            seatStructureState,
                            swingState,
                            doorState,
                            doorSwingState,
                            pick,
                        )
                        return
                    }
                    applyLayoutChange(
                        editorState,
                        cellState,
                        partitionState,
                        boundaryState,
                        applicationState,
                        pickState,
                        firstPickState,
                        { layout: SeatLayoutEditing ->
                            val kind = toolState.value
                            // Only the partition with the matching id changes, and the tool is
                            // read inside the edit. Swing comes from doorSwingState for
                            // interior_door and is emptied for any other kind, so changing an
                            // interior_door to another kind clears its swing.
                            layout.copy(presentation = layout.presentation.copy(partitions = layout.presentation.partitions.map {
                                if (it.id == part.id) it.copy(kind = kind, swing = if (kind == "interior_door") doorSwingState.value else "") else it
                            }))
                        },
                    )
                    // The changed partition is then selected with the same pick.
                    SeatLayoutUpdater.onSeatLayoutSelection(
                        lastPickState,
                        editorState,
                        seatState,
                        seatStructureState,
                        swingState,
                        doorState,
                        doorSwingState,
                        pick,
                    )
                    return
                }
            }
            if (hitRegion == "boundary" && toolValue in listOf("window", "exterior_door")) {
                val win = editorState.value.windowAt(
                    pick,
                )!!
                // For the window tool, the wanted kind comes from windowKindState, so a window of
                // another window kind counts as a mismatch and is replaced. The exterior door tool
                // always wants exterior_door.
                val desired = when (toolValue) {
                    "window" -> windowKindState.value
                    else -> "exterior_door"
                }
                if (win.kind == desired) {
                    // A repeat pick on a matching boundary element applies the ActionDispatcher
                    // edit with 23. The element is then read back: windowKindState is updated for
                    // the window tool and doorSwingState for any other tool.
                    if (lastPickState.value == pick) {
                        applyLayoutChange(
                            editorState,
                            cellState,
                            partitionState,
                            boundaryState,
                            applicationState,
                            pickState,
                            firstPickState,
                            ActionDispatcher(
                                23,
                                pick,
                                toolState,
                            ),
                        )
                        val updated = editorState.value.windowAt(
                            pick,
                        )
                        // If no boundary element is found at the pick after the edit, no panel
                        // state is touched.
                        if (updated != null) {
                            if (toolState.value == "window") {
                                windowKindState.value = updated.kind
                                return
                            }
                            doorSwingState.value = updated.swing
                            return
                        }
                        return
                    } else {
                        SeatLayoutUpdater.onSeatLayoutSelection(
                            lastPickState,
                            editorState,
                            seatState,
                            seatStructureState,
                            swingState,
                            doorState,
                            doorSwingState,
                            pick,
                        )
                        return
                    }
                }
                // A mismatching boundary element is rebuilt by SwitchLambda with the wanted kind
                // and the tool and swing states, then selected.
                if (win.kind != desired) {
                    applyLayoutChange(
                        editorState,
                        cellState,
                        partitionState,
                        boundaryState,
                        applicationState,
                        pickState,
                        firstPickState,
                        SwitchLambda(
                            win,
                            desired,
                            toolState,
                            doorSwingState,
                        ),
                    )
                    SeatLayoutUpdater.onSeatLayoutSelection(
                        lastPickState,
                        editorState,
                        seatState,
                        seatStructureState,
                        swingState,
                        doorState,
                        doorSwingState,
                        pick,
                    )
                    return
                }
            }
            // Any hit not handled above is only selected. This covers exterior elements, a
            // structure whose kind differs from the tool, and a hit whose region does not match
            // the tool's layer.
            SeatLayoutUpdater.onSeatLayoutSelection(
                lastPickState,
                editorState,
                seatState,
                seatStructureState,
                swingState,
                doorState,
                doorSwingState,
                pick,
            )
            return
        }
        // Reached only when nothing exists under the pick for its region.
        if (toolValue == "select") {
            SeatLayoutUpdater.onSeatLayoutSelection(
                lastPickState,
                editorState,
                seatState,
                seatStructureState,
                swingState,
                doorState,
                doorSwingState,
                pick,
            )
            return
        }
        if (SeatLayoutUpdater.isEditableTool(toolValue)) {
            // The first pick anchors a range; the second one applies the tool across it.
            val first = boundaryState.value
            // With no anchor yet, this pick becomes the anchor and the user is asked for the end
            // point. No layout change is made.
            if (first == null) {
                boundaryState.value = pick
                seatMessageState.value = "Vyberte poslední místo; nebo táhněte mezi krajními místy."
                return
            }
            // The anchor is cleared before the edit, so the pick after this one starts a new
            // range. SeatPlanEventHandler gets both ends plus the tool, window kind, door swing,
            // seat and door states.
            boundaryState.value = null
            applyLayoutChange(
                editorState,
                cellState,
                partitionState,
                boundaryState,
                applicationState,
                pickState,
                firstPickState,
                SeatPlanEventHandler(
                    first,
                    pick,
                    toolState as MutableState<Any?>,
                    windowKindState as MutableState<Any?>,
                    doorSwingState as MutableState<Any?>,
                    seatState as MutableState<Any?>,
                    doorState as MutableState<Any?>,
                    7,
                ),
            )
            return
        }
        // On an empty cell, a single seat or bench is added: the same coordinate is passed as both
        // start and end, together with the current tool and the seatState appearance.
        if (hitRegion == "cell") {
            applyLayoutChange(
                editorState,
                cellState,
                partitionState,
                boundaryState,
                applicationState,
                pickState,
                firstPickState,
                { layout: SeatLayoutEditing -> layout.addSeatOrBench(pick.toCoordinate(), pick.toCoordinate(), toolState.value, seatState.value) },
            )
            // The newly placed element is then selected with the same pick.
            SeatLayoutUpdater.onSeatLayoutSelection(
                lastPickState,
                editorState,
                seatState,
                seatStructureState,
                swingState,
                doorState,
                doorSwingState,
                pick,
            )
            return
        }
        // Reached when nothing was hit and no tool branch matched, for example a tool with no
        // editing branch here on an empty partition or boundary spot. Only the message is set.
        applicationState.value = "Tento nástroj patří do jiné vrstvy plánku."
    }
}
