// Stand-in: U0.m_2 is androidx.compose.ui.graphics.vector.PathNode.LineTo (node = the real path node).
package U0

import androidx.compose.ui.graphics.vector.PathNode

class m_2(x: Float, y: Float) {
    @JvmField
    val node: PathNode = PathNode.LineTo(x, y)
}
