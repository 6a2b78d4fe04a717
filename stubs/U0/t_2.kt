// Stand-in: U0.t_2 is androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class t_2(dx: Float) {
    @JvmField
    val node: PathNode = PathNode.RelativeHorizontalTo(dx)
}
