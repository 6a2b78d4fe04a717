/*
 * Runs one pointer gesture on a PointerScope and reports its outcome through three callbacks. It
 * waits for a down, then for the gesture to start, follows it with the update block, and ends in
 * onSuccess or onFailure.
 */
package camera.zoom

import graphics.ColorOps
import handlers.CaseCallback
import pointer.PointerChange
import pointer.PointerChanges
import pointer.PointerScope
import tracking.FleetVehicleUpdateBlock
import java.util.concurrent.CancellationException

class CaptureRetryCoroutine {
    suspend operator fun invoke(e: PointerScope) {
        try {
            val y = DownWaiter.awaitDown(e, 2)
            val startZoomRatio =
                ItemsBlock.awaitStart(e, y.id) ?: return
            onRetry.invoke(ColorOps(startZoomRatio.position))
            // follow returns true only when tracking completes; a false result leads to onFailure.
            val res = ItemsBlock.follow(
                e,
                startZoomRatio.id,
                CaseCallback(18, update)
            )
            if (res) {
                // After a successful follow, moved changes in the current event are consumed so
                // other handlers do not react to the same movement.
                val reuseAdapters = e.source.currentEvent.changes as List<*>
                for (i in 0 until reuseAdapters.size) {
                    val callback = reuseAdapters[i] as PointerChange
                    if (PointerChanges.moved(callback)) callback.consume()
                }
                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
        } catch (e: CancellationException) {
            onFailure.invoke()
            throw e
        }
    }

    private val onRetry: (Any?) -> Any?
    private val onSuccess: () -> Any?
    private val onFailure: () -> Any?
    private val update: FleetVehicleUpdateBlock

    constructor(
        onRetry: (Any?) -> Any?,
        onSuccess: () -> Any?,
        onFailure: () -> Any?,
        update: FleetVehicleUpdateBlock
    ) {
        this.onRetry = onRetry
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        this.update = update
    }
}
