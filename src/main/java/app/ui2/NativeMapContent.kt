package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * A plain map of route lines: every point of [points] fits the area, each route of [payload] is
 * drawn as a line in its colour (later routes on top), its stops as grey dots and its vehicles as larger dots in
 * their colour, and a tap near a segment's line hands that
 * segment to [onSegmentClick] while [enabled].
 */
@Composable
internal fun NativeMapContent(
    density: Density,
    points: List<NativeMapPoint>,
    payload: NativeMapPayload,
    segments: List<Pair<ManagedRouteSegmentChoiceDto, List<NativeMapPoint>>>,
    enabled: Boolean,
    onSegmentClick: (ManagedRouteSegmentChoiceDto) -> Unit,
) {
    val routes = payload.routes.filterIsInstance<NativeMapRoute>()
    val strokeWidth = with(density) { 4.dp.toPx() }
    val tapTolerance = with(density) { 24.dp.toPx() }
    val padding = with(density) { 12.dp.toPx() }
    Canvas(
        Modifier.fillMaxSize().pointerInput(enabled, segments, points) {
            if (enabled) {
                detectTapGestures { tap ->
                    val project = MapProjection(points, size, padding)
                    segments.minByOrNull { (_, line) -> line.minOfOrNull { hypot(project(it).x - tap.x, project(it).y - tap.y) } ?: Float.MAX_VALUE }
                        ?.takeIf { (_, line) -> line.any { hypot(project(it).x - tap.x, project(it).y - tap.y) <= tapTolerance } }
                        ?.let { onSegmentClick(it.first) }
                }
            }
        },
    ) {
        val project = MapProjection(points, IntSize(size.width.toInt(), size.height.toInt()), padding)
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

/** Longitude and latitude to the drawing area, keeping the map's proportions at its mean latitude. */
private class MapProjection(points: List<NativeMapPoint>, size: IntSize, private val padding: Float) : (NativeMapPoint) -> Offset {
    private val minLon = points.minOfOrNull { it.longitude } ?: 0.0
    private val maxLat = points.maxOfOrNull { it.latitude } ?: 0.0
    private val lonFactor = cos(Math.toRadians(((points.minOfOrNull { it.latitude } ?: 0.0) + maxLat) / 2))
    private val scale: Double

    init {
        val width = ((points.maxOfOrNull { it.longitude } ?: 0.0) - minLon) * lonFactor
        val height = maxLat - (points.minOfOrNull { it.latitude } ?: 0.0)
        val areaWidth = max(size.width - 2 * padding, 1f)
        val areaHeight = max(size.height - 2 * padding, 1f)
        scale = min(if (width > 0) areaWidth / width else Double.MAX_VALUE, if (height > 0) areaHeight / height else Double.MAX_VALUE)
            .takeIf { it != Double.MAX_VALUE } ?: 1.0
    }

    override fun invoke(point: NativeMapPoint): Offset = Offset(
        (padding + (point.longitude - minLon) * lonFactor * scale).toFloat(),
        (padding + (maxLat - point.latitude) * scale).toFloat(),
    )
}
