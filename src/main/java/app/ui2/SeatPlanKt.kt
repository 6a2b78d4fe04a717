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
    fun seatBox(modifier: ui.ElementModifier, row: Int, column: Int, label: String, timestamp: Long, composer: Composer, changed: Int) =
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
