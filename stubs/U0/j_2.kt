// Stand-in: U0.j_2 is androidx.compose.ui.graphics.vector.PathNode.Close (c = the object).
package U0

import androidx.compose.ui.graphics.vector.PathNode

object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}
