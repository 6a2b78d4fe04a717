// Stand-in: U0.z_2 is androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class z_2(dy: Float) {
    @JvmField
    val node: PathNode = PathNode.RelativeVerticalTo(dy)
}
