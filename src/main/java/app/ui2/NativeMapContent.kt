package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import kotlin.math.hypot

/**
 * A plain map of route lines: every point of [points] fits the area as a web-mercator view (MapScreenKt.buildSegments),
 * each route of [payload] is drawn as a line in its colour (later routes on top), its stops as grey dots and its
 * vehicles as larger dots in their colour; a tap near a segment's line hands that segment to [onSegmentClick] while
 * [enabled], and a map without segments hands the routes near a tap to [onRoutesClick] (the
 * PointerDragHandler2 and its RouteDistanceFilter).
 */
@Composable
internal fun NativeMapContent(
    density: Density,
    points: List<NativeMapPoint>,
    payload: NativeMapPayload,
    segments: List<Pair<ManagedRouteSegmentChoiceDto, List<NativeMapPoint>>>,
    enabled: Boolean,
    onRoutesClick: M5.c_2? = null,
    onSegmentClick: (ManagedRouteSegmentChoiceDto) -> Unit,
) {
    val routes = payload.routes.filterIsInstance<NativeMapRoute>()
    val strokeWidth = with(density) { 4.dp.toPx() }
    val tapTolerance = with(density) { 24.dp.toPx() }
    val padding = with(density) { 12.dp.toPx() }
    var area by remember { mutableStateOf(IntSize.Zero) }
    val width = area.width.toFloat()
    val height = area.height.toFloat()
    val viewport = remember(points, area) { MapScreenKt.buildSegments(listOf(points), width - 2 * padding, height - 2 * padding, false) }
    val project = { point: NativeMapPoint -> toScreenOffset(point, viewport, width, height) }
    Canvas(
        Modifier.fillMaxSize().onSizeChanged { area = it }.pointerInput(enabled, segments, viewport) {
            if (enabled) {
                detectTapGestures { tap ->
                    segments.minByOrNull { (_, line) -> line.minOfOrNull { hypot(project(it).x - tap.x, project(it).y - tap.y) } ?: Float.MAX_VALUE }
                        ?.takeIf { (_, line) -> line.any { hypot(project(it).x - tap.x, project(it).y - tap.y) <= tapTolerance } }
                        ?.let { onSegmentClick(it.first) }
                }
            }
        }.then(
            if (onRoutesClick == null || segments.isNotEmpty()) Modifier
            else pointer.SuspendPointerInputElement(payload, viewport, arrayOf(area), PointerDragHandler2(onRoutesClick, payload, tapTolerance, viewport, width, height))
        ),
    ) {
        val lines = routes.map { it.color to it.points }.ifEmpty { segments.map { Color(0xFF2678AA) to it.second } }
        for ((color, line) in lines) {
            if (line.size < 2) continue
            val path = Path()
            line.forEachIndexed { index, point ->
                val offset = project(point)
                if (index == 0) path.moveTo(offset.x, offset.y) else path.lineTo(offset.x, offset.y)
            }
            drawPath(path, color, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
        }
        payload.stops.forEach { drawCircle(Color.DarkGray, strokeWidth * 1.5f, project(it.point)) }
        payload.vehicles.forEach { drawCircle(it.color, strokeWidth * 2.5f, project(it.point)) }
    }
}
