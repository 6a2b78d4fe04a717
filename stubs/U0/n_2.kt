// Stand-in: U0.n_2 is androidx.compose.ui.graphics.vector.PathNode.MoveTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class n_2(x: Float, y: Float) {
    @JvmField
    val node: PathNode = PathNode.MoveTo(x, y)
}
