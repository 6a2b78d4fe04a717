// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder under an invented name: the same
// stand-in as U0.e (the $default constructor, addPath and build).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int
) : U0.e(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    companion object {
        @JvmStatic
        fun addPath(builder: U0.e, nodes: List<PathNode>, fillType: Int, fill: Any?) = U0.e.addPath(builder, nodes, fillType, fill)

        @JvmStatic
        fun a(builder: U0.e, nodes: List<PathNode>, fillType: Int, fill: Any?) = U0.e.addPath(builder, nodes, fillType, fill)
    }
}
