/*
 * Runs each drag position through SeatPlanKt.hitTest with the geometry fixed at construction and
 * overwrites state with the result, so observers only ever see the latest hit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import N0.a

/**
 * Drag callback: consumes the pointer change and stores the hit result for its position in [state].
 */
internal class ChangeObserver(val style: Density, val width: Float, val height: Float,
                val shape: SeatLayoutEditing, val paddingStart: Float, val paddingTop: Float, val paddingEnd: Float, val paddingBottom: Float,
                val cornerRadius: Float, val state: MutableState<Any?>) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming first marks the event handled, so pointer handlers that check consumption
        // leave it alone.
        change.consume()
        state.value = SeatPlanKt
            .hitTest(style, width, height, shape, paddingStart, paddingTop, paddingEnd, paddingBottom, cornerRadius, change.position.a)
    }
}
