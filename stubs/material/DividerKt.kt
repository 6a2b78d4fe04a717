// Stands for androidx.compose.material3.ProgressIndicatorKt (Divider = the indeterminate LinearProgressIndicator, 7 arguments) under an invented name; hands on to s0.M1.c.
package material

import androidx.compose.runtime.Composer

object DividerKt {
    @JvmStatic
    fun Divider(modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        s0.M1.c(modifier, color, trackColor, strokeCap, gapSize, composer, changed)
}
