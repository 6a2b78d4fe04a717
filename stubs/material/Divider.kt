// Stands for androidx.compose.material3 ProgressIndicatorKt/DividerKt under an invented name: invoke = CircularProgressIndicator (8 arguments), render = HorizontalDivider; hands on to s0.M1 and s0.Q1.
package material

import androidx.compose.runtime.Composer

object Divider {
    operator fun invoke(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        s0.M1.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)

    @JvmStatic
    fun render(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        s0.Q1.f(modifier, thickness, color, composer, changed, default)
}
