// Stand-in: U0.l_2 is androidx.compose.ui.graphics.vector.PathNode.HorizontalTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class l_2(x: Float) {
    @JvmField
    val node: PathNode = PathNode.HorizontalTo(x)
}
