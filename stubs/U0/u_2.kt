// Stand-in: U0.u_2 is androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class u_2(dx: Float, dy: Float) {
    @JvmField
    val node: PathNode = PathNode.RelativeLineTo(dx, dy)
}
