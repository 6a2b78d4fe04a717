/*
 * Installs drag gesture handling for a slider inside a pointer-input block. Each invocation builds
 * four callbacks: drag start, drag, drag end and cancel. They share offsetState and valueState.
 * The start and drag handlers also get the slider geometry and thresholds. The callbacks are
 * wrapped through Y.A_2, Y.B_2 and Y.D_2 and passed with this PointerInputScope to Y.P0_2.d.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderDragHandler(
    @JvmField val density: androidx.compose.ui.unit.Density,
    @JvmField val minOffset: Float,
    @JvmField val maxOffset: Float,
    @JvmField val slider: SliderConfig,
    @JvmField val thumbRadius: Float,
    @JvmField val trackStart: Float,
    @JvmField val velocityThreshold: Float,
    @JvmField val dragThreshold: Float,
    @JvmField val paddingEnd: Float,
    @JvmField val offsetState: MutableState<*>,
    @JvmField val valueState: MutableState<*>,
    @JvmField val lastState: MutableState<*>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val onDragStart = DragStartHandler(density, minOffset, maxOffset, slider, thumbRadius, trackStart,
            velocityThreshold, dragThreshold, paddingEnd, offsetState, valueState)
        // Only the end callback also receives lastState. Cancel gets just the offset and value
        // states.
        val onDragEnd = ThreeStateCallback(offsetState, valueState, lastState, 21)
        val onDragCancel = TwoStateCallback(offsetState, valueState, 24)
        // The drag handler takes the same geometry and thresholds as the start handler but only
        // valueState, not offsetState.
        val onDrag = DragHandler(density, minOffset, maxOffset, slider, thumbRadius, trackStart, velocityThreshold,
            dragThreshold, paddingEnd, valueState)
        val dragStart = Y.A_2(onDragStart, 0)
        val dragEnd = Y.B_2(0, onDragEnd)
        val awaitSlop = Y.C_2.N
        // A fresh slopRef is created per invocation, so no slop value carries over between runs of
        // this block.
        val slopRef = kotlin.jvm.internal.x_2()
        Y.P0_2.d(this, Y.D_2(awaitSlop, slopRef, null, dragStart, onDrag, onDragCancel, dragEnd, null))
    }
}
