// Stands for androidx.compose.ui.graphics.vector.PathBuilder, under its readable member names and the
// minified ones (a = nodes; n moveTo, l lineTo, m lineToRelative, j/k horizontalLineTo/Relative,
// s/t verticalLineTo/Relative, g/h curveTo/Relative, o/p reflectiveCurveTo/Relative, e close).
package app.util

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The capacity argument is ignored, since Compose's PathBuilder constructor takes none.
 */
class PathBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    /** The builder's node list, the same live list that the builder appends to. */
    @JvmField
    val nodes: List<PathNode> = builder.nodes

    @JvmField
    val a: List<PathNode> = builder.nodes

    /**
     * Unlike Compose's PathBuilder, whose path methods return the builder for chaining, these
     * return Unit, so calls cannot be chained.
     */
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { builder.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { builder.close() }

    fun n(x: Float, y: Float) = moveTo(x, y)
    fun l(x: Float, y: Float) = lineTo(x, y)
    fun m(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun j(x: Float) = horizontalLineTo(x)
    fun k(dx: Float) = horizontalLineToRelative(dx)
    fun s(y: Float) = verticalLineTo(y)
    fun t(dy: Float) = verticalLineToRelative(dy)
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    /**
     * This seven-argument h overload is arcToRelative, not a curve.
     */
    fun h(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) {
        builder.arcToRelative(a, b, theta, isMoreThanHalf, isPositiveArc, dx, dy)
    }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun e() = close()
}
