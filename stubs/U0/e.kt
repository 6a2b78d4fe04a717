// Stand-in: U0.e is androidx.compose.ui.graphics.vector.ImageVector.Builder: the $default constructor (Dp as plain floats,
// tint as a packed Color, blend mode as its int, mask bit 5 tint and bit 6 blend mode omitted), a = addPath(builder,
// nodes, fillType, fill) with the other path arguments at their defaults, b = build.
package U0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else @Suppress("INVISIBLE_REFERENCE") BlendMode(tintBlendMode),
        autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e, nodes: List<*>, fillType: Int, fill: Any?) {
            builder.builder.addPath(
                nodes.map(::pathNode),
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = when (fill) {
                    is Brush -> fill
                    is O0.M_2 -> fill.brush
                    else -> null
                },
            )
        }

        private fun pathNode(node: Any?): PathNode = when (node) {
            is PathNode -> node
            is n_2 -> node.node
            is m_2 -> node.node
            is u_2 -> node.node
            is l_2 -> node.node
            is t_2 -> node.node
            is z_2 -> node.node
            else -> node as PathNode
        }
    }
}
