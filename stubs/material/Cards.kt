// Stands for androidx.compose.material3.SurfaceKt (Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)) under an invented name, with an explicit composer.
package material

import androidx.compose.runtime.Composer

object Cards {
    @JvmStatic
    fun card(
        modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = s0.f3_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}
