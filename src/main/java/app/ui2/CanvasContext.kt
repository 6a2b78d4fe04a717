package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The part of the map a canvas shows: the geographic bounds (degrees) that are fitted into the
 * canvas, with [padding] pixels kept free on every side.
 */
class CanvasContext(
    val minLongitude: Double,
    val minLatitude: Double,
    val maxLongitude: Double,
    val maxLatitude: Double,
    val padding: Float = 16f,
)

/**
 * Where [point] lies on the canvas of [scope]: the bounds of [context] are scaled evenly (north up)
 * into the canvas and centred; a single-point bounds puts the point in the middle.
 */
fun tileOffset(context: CanvasContext, scope: DrawScope, point: NativeMapPoint): Offset {
    val width = (scope.size.width - 2 * context.padding).coerceAtLeast(1f)
    val height = (scope.size.height - 2 * context.padding).coerceAtLeast(1f)
    val spanX = (context.maxLongitude - context.minLongitude).takeIf { it > 0.0 } ?: 1e-9
    val spanY = (context.maxLatitude - context.minLatitude).takeIf { it > 0.0 } ?: 1e-9
    val scale = minOf(width / spanX, height / spanY)
    val offsetX = context.padding + (width - (context.maxLongitude - context.minLongitude) * scale) / 2
    val offsetY = context.padding + (height - (context.maxLatitude - context.minLatitude) * scale) / 2
    val x = offsetX + (point.longitude - context.minLongitude) * scale
    val y = offsetY + (context.maxLatitude - point.latitude) * scale
    return Offset(x.toFloat(), y.toFloat())
}
