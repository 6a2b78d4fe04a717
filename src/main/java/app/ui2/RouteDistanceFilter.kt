/*
 * Projects each route's consecutive point pairs to screen coordinates via toScreenOffset with
 * filter, draftState and onBack, then measures the tap's distance to each projected segment. A
 * route is kept at its first close segment, so it appears once and the result keeps route order;
 * routes under two points never match.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset

/**
 * Passes on the routes that have a segment within [viewport] of the tapped position.
 */
internal class RouteDistanceFilter(
    private val onResult: (List<NativeMapRoute>) -> Unit,
    private val screen: NativeMapPayload,
    private val viewport: Float,
    private val filter: NativeMapViewport,
    private val draftState: Float,
    private val onBack: Float,
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        val routes = screen.routes
        val subject = p1
        val filtered = ArrayList<NativeMapRoute>()
        for (entry in routes) {
            val pointPairs = entry.points.zipWithNext()
            if (pointPairs.isEmpty()) {
                continue
            }
            for (pair in pointPairs) {
                val start = pair.first
                val end = pair.second
                val p1Screen = toScreenOffset(start, filter, draftState, onBack)
                val p2Screen = toScreenOffset(end, filter, draftState, onBack)
                val segment = p2Screen - p1Screen
                val lenSq = segment.x * segment.x + segment.y * segment.y
                var fractionT = 0.0f
                if (lenSq != 0.0f) {
                    val dx = subject.x - p1Screen.x
                    val dy = subject.y - p1Screen.y
                    // Projecting the tap onto the segment and clamping to 0..1 keeps the nearest
                    // point between the ends: segment (0,0)-(10,0) and tap (13,4) give t 1.3,
                    // clamped to 1, distance 5; a zero-length segment keeps t 0 and measures to
                    // its start.
                    fractionT = ((segment.y * dy + segment.x * dx) / lenSq).coerceIn(0.0f, 1.0f)
                }
                // Distance from the position to the closest point of the segment.
                if ((subject - (p1Screen + segment * fractionT)).getDistance() <= viewport) {
                    filtered.add(entry)
                    break
                }
            }
        }
        onResult(filtered)
    }
}
