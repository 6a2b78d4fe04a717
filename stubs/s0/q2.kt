// Stands for androidx.compose.material3.ShapesKt (a = LocalShapes, read as the flattened p2_2 view; a(token, composer) = ShapeKeyTokens.value).
package s0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object q2 {
    /** The real LocalShapes (internal to material3, so looked up through its JVM getter). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: CompositionLocal<Shapes> =
        Class.forName("androidx.compose.material3.ShapesKt").getMethod("getLocalShapes").invoke(null)
            as CompositionLocal<Shapes>

    @JvmField
    val a: ProvidableCompositionLocal<p2_2> = compositionLocalWithComputedDefaultOf { p2_2(real.currentValue) }

    /** The theme shape for a ShapeKeyTokens ordinal (CornerExtraLarge, CornerExtraLargeTop, CornerExtraSmall, CornerExtraSmallTop, CornerFull, CornerLarge, CornerLargeEnd, CornerLargeTop, CornerMedium, CornerNone, CornerSmall). */
    @JvmStatic
    fun a(token: Int, composer: Composer): Shape {
        var shapes: Shapes? = null
        callComposable(composer) { shapes = real.current }
        return shapeOf(token, shapes!!)
    }

    private fun shapeOf(token: Int, shapes: Shapes): Shape {
        val zero = CornerSize(0f)
        return when (token) {
            0 -> shapes.extraLarge
            1 -> shapes.extraLarge.copy(bottomStart = zero, bottomEnd = zero)
            2 -> shapes.extraSmall
            3 -> shapes.extraSmall.copy(bottomStart = zero, bottomEnd = zero)
            4 -> CircleShape
            5 -> shapes.large
            6 -> shapes.large.copy(topStart = zero, bottomStart = zero)
            7 -> shapes.large.copy(bottomStart = zero, bottomEnd = zero)
            8 -> shapes.medium
            9 -> RectangleShape
            else -> shapes.small
        }
    }
}
