// Stands for androidx.compose.material3.Shapes: its shapes under the R8 field names (declaration order a..e).
package s0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

class p2_2(shapes: Shapes) {
    @JvmField val a: CornerBasedShape = shapes.extraSmall
    @JvmField val b: CornerBasedShape = shapes.small
    @JvmField val c: CornerBasedShape = shapes.medium
    @JvmField val d: CornerBasedShape = shapes.large
    @JvmField val e: CornerBasedShape = shapes.extraLarge
}
