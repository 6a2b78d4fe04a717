package k0

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui2.stopAt

/**
 * The fare panel's boundary drag (PanelLambda): a boundary stop's chip held and dragged onto another
 * inner stop hands (from, to) to the latest boundary update. Written from its one call.
 */
class D0_2(
    private val positions: SnapshotStateMap<Any?, Any?>,
    private val stopId: String,
    private val innerStopIds: List<*>,
    private val latestUpdate: State<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var moved = Offset.Zero
        detectDragGesturesAfterLongPress(
            onDragStart = { moved = Offset.Zero },
            onDrag = { change, amount ->
                change.consume()
                moved += amount
            },
            onDragEnd = {
                val start = positions[stopId] as Rect? ?: return@detectDragGesturesAfterLongPress
                val target = stopAt(positions, start.center + moved)
                if (target != null && target != stopId && target in innerStopIds) {
                    (latestUpdate.value as M5.e).invoke(stopId, target)
                }
            },
        )
    }
}
