// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder: the $default constructor (Dp as plain
// floats, tint as a packed Color, blend mode as its int, mask bit 5 tint and bit 6 blend mode omitted),
// addPath(builder, nodes, fillType, fill) with the other path arguments at their defaults, and build.
package U0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class e private constructor(private val builder: ImageVector.Builder) {
    constructor(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        mask: Int
    ) : this(
        ImageVector.Builder(
            name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
            if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            if (mask and 64 != 0) BlendMode.SrcIn else @Suppress("INVISIBLE_REFERENCE") BlendMode(tintBlendMode),
            autoMirror
        )
    )

    constructor(name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float) :
        this(ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight))

    fun build(): ImageVector = builder.build()

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: e, nodes: List<PathNode>, fillType: Int, fill: Any?) {
            builder.builder.addPath(
                nodes,
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = when (fill) {
                    is Brush -> fill
                    is graphics.SolidBrush -> fill.brush
                    is app.graphics.SolidBrush -> fill.brush
                    is O0.M_2 -> fill.brush
                    else -> null
                }
            )
        }

        @JvmStatic
        fun a(builder: e, nodes: List<PathNode>, fillType: Int, fill: Any?) = addPath(builder, nodes, fillType, fill)

        /** The same, for an untyped list of path nodes, as the flattened icon code builds it. */
        @JvmStatic
        @JvmName("aNodes")
        fun a(builder: e, nodes: List<Any>, fillType: Int, fill: Any?) =
            addPath(builder, nodes.map { node -> node as PathNode }, fillType, fill)
    }
}
