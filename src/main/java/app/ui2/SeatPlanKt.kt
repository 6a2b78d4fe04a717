package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Blocks of the seat plan screens that Java callers reach under SeatPlanKt (only what they call). */
object SeatPlanKt {
    /** ScreenContent2 variant 6: a seat plan's slot ([SeatSlotButton]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun seatSlot(modifier: androidx.compose.ui.Modifier, target: SeatPlanTarget, other: SeatPlanTarget, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { SeatSlotButton(modifier, target, other, enabled, onPick) }

    /**
     * The place of the seat plan under a tap at [position] (a packed offset in px, x high, y low;
     * MapStateUpdater) on a plan [width] × [height] px drawing [layout]'s grid (a SeatLayoutEditing) inside the paddings,
     * with [spacing] between cells (paddings and spacing in dp, turned to px by [density]). In a
     * cell: "cell" (row, column); in the gap above row r or left of column c: a "horizontal"
     * (row r) or "vertical" (column c) "partition"; outside the grid, on the side nearest the
     * tap (left/right along rows, top/bottom along columns): "boundary" in the padding's inner
     * half (the vehicle's wall, where windows and doors stand), "exterior" in its outer half.
     * Guess: which half is which, and that a tap in a gap crossing is a horizontal partition.
     */
    @JvmStatic
    fun hitTest(
        density: androidx.compose.ui.unit.Density, width: Float, height: Float, layout: Any,
        paddingStart: Float, paddingTop: Float, paddingEnd: Float, paddingBottom: Float, spacing: Float, position: Long,
    ): SeatPlanTarget {
        val x = java.lang.Float.intBitsToFloat((position ushr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(position.toInt())
        val start = paddingStart * density.density
        val top = paddingTop * density.density
        val end = paddingEnd * density.density
        val bottom = paddingBottom * density.density
        val gap = spacing * density.density
        val gridWidth = width - start - end
        val gridHeight = height - top - bottom
        val columns = (layout as SeatLayoutEditing).columns.coerceAtLeast(1)
        val rows = layout.rows.coerceAtLeast(1)
        val cellWidth = (gridWidth - gap * (columns - 1)) / columns
        val cellHeight = (gridHeight - gap * (rows - 1)) / rows
        fun index(offset: Float, cell: Float, count: Int) = (offset / (cell + gap)).toInt().coerceIn(0, count - 1)
        val gx = x - start
        val gy = y - top
        if (gx < 0 || gy < 0 || gx > gridWidth || gy > gridHeight) {
            // Outside the grid: the side whose edge is nearest, and how far out into its padding.
            val distances = listOf("left" to -gx, "top" to -gy, "right" to gx - gridWidth, "bottom" to gy - gridHeight)
            val (side, distance) = distances.maxBy { it.second }
            val band = when (side) { "left" -> start; "right" -> end; "top" -> top; else -> bottom }
            val along = if (side == "left" || side == "right") index(gy.coerceIn(0f, gridHeight), cellHeight, rows) else index(gx.coerceIn(0f, gridWidth), cellWidth, columns)
            return SeatPlanTarget(if (distance <= band / 2) "boundary" else "exterior", side = side, start = along)
        }
        val column = index(gx, cellWidth, columns)
        val row = index(gy, cellHeight, rows)
        val inColumnGap = gx - column * (cellWidth + gap) > cellWidth && column < columns - 1
        val inRowGap = gy - row * (cellHeight + gap) > cellHeight && row < rows - 1
        return when {
            inRowGap -> SeatPlanTarget("partition", row + 1, column, "horizontal")
            inColumnGap -> SeatPlanTarget("partition", row, column + 1, "vertical")
            else -> SeatPlanTarget("cell", row, column)
        }
    }

    /**
     * A seat plan as ComposeFormLambda's last kind restarts it: [caption] over the built [SeatPlan]
     * of [layout] ([selected] and [occupied] seats, [editable], [showLegend]; a seat's tap to
     * [onSeatClick]), then the caller's [content] slot. [target] and [onOther] are handed in for
     * the slot and not read here. Written from that call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun seatPlan(
        layout: Any, selected: Set<*>?, target: SeatPlanTarget?, occupied: Set<*>?, editable: Boolean, showLegend: Boolean,
        onSeatClick: M5.c_2, onOther: M5.c_2?, content: M5.e?, caption: String?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            caption?.takeIf { it.isNotBlank() }?.let { androidx.compose.material3.Text(it) }
            SeatPlan(layout as SeatLayoutEditing, selected.orEmpty(), occupied.orEmpty(), editable, showLegend) { onSeatClick(it) }
            content?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** One seat (SeatBoxInvoker; see [SeatBox]). */
    @JvmStatic
    fun seatBox(modifier: Modifier, row: Int, column: Int, label: String, timestamp: Long, composer: Composer, changed: Int) =
        composeIn(composer) { SeatBox(modifier, row, column, label) }

    /** The seat plan's composite text of [tone] seats (ScreenLambda4 kind 0). */
    @JvmStatic
    fun S_seat_plan_composite(tone: Int, changed: Int, modifier: Modifier, report: String, composer: Composer) =
        composeIn(composer) { Box(modifier) { androidx.compose.material3.Text("$report ($tone)") } }

    /** A label and its value on one row (see [LabelValueRow]), in the given modifier. */
    @JvmStatic
    fun LabelValueRow(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { Box(modifier) { LabelValueRow(label, value) } }

    /**
     * One cell of the seat plan between ([startX], [startY]) and ([endX], [endY]) (dp) for
     * [target] of [layout] (a SeatLayoutEditing): drawn as an empty place only while no seat or
     * structure stands there; marked when it is the [selected] target; a tap hands the target to
     * [onClick] when [enabled]. Written from SectionFrameContent's call.
     */
    @JvmStatic
    fun drawCellIfEmpty(
        layout: Any, target: SeatPlanTarget?, startX: Float, startY: Float, endX: Float, endY: Float,
        selected: SeatPlanTarget?, enabled: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val editing = layout as SeatLayoutEditing
        val point = target?.toCoordinate()
        if (point != null && editing.cellAt(point) == null && editing.structureAt(point) == null) {
            val marked = target == selected
            Box(
                Modifier.offset(startX.dp, startY.dp).size((endX - startX).dp, (endY - startY).dp)
                    .border(1.dp, Color(0xFF9AA5AB))
                    .background(if (marked) Color(0xFFDCA842) else Color.Transparent)
                    .clickable(enabled = enabled) { onClick(target) },
            )
        }
    }
}
