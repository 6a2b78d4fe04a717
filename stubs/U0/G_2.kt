// Stand-in: U0.G_2 is androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType, PathFillType.NonZero as its int).
package U0

object G_2 {
    @JvmField val a: Int = 0
}
