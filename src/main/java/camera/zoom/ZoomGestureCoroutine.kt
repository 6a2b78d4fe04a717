/*
 * Turns a fling distance into a delta along the zoom state's orientation. That delta goes through
 * the controller's effect when it can move, and is applied directly otherwise.
 */
package camera.zoom

import units.ElapsedTime

public class ZoomGestureCoroutine {

    suspend operator fun invoke() {
        val controller = owner.zoomState
        // The last argument is 1 for Horizontal orientation and 2 for any other.
        val deltaInPixels = ElapsedTime.copy(
            distance, 0f,
            0f, if (
                controller.orientation
                ==
                Orientation.Horizontal) 1 else 2
        )

        val onDelta = DeltaCoroutine(controller, null)
        val effect = controller.effect
        // The effect only wraps the fling when the state can move in at least one direction.
        // Otherwise the delta is applied without it.
        if (effect != null && (controller.state.canGoForward() || controller.state.canGoBackward())) {
            effect.wrapFling(deltaInPixels, onDelta)
        } else {
            onDelta(deltaInPixels)
        }
    }

    private val owner: ZoomOwner
    private val distance: Long

    constructor(owner: ZoomOwner, distance: Long) {
        this.owner = owner
        this.distance = distance
    }
}
