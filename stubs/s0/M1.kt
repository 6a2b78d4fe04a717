// Stands for androidx.compose.material3.ProgressIndicatorKt (a = CircularProgressIndicator, b = LinearProgressIndicator(progress), c = LinearProgressIndicator) with an explicit composer.
package s0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.StrokeCap

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object M1 {
    /**
     * Code 0, which the library's StrokeCap uses for Butt, is not mapped and gives the fallback,
     * so Butt cannot be requested here.
     */
    private fun capOf(v: Int, fallback: StrokeCap): StrokeCap = when (v) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> fallback
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @JvmStatic
    fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            CircularProgressIndicator(
                modifier = modifierOf(modifier),
                color = colorOf(color, isDefault(default, 1), ProgressIndicatorDefaults.circularColor),
                strokeWidth = dpOf(strokeWidth, isDefault(default, 2), ProgressIndicatorDefaults.CircularStrokeWidth),
                trackColor = colorOf(trackColor, isDefault(default, 3), ProgressIndicatorDefaults.circularIndeterminateTrackColor),
                strokeCap = if (isDefault(default, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else capOf(strokeCap, StrokeCap.Square),
            )
        }
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator); R8 fixed the mask, so zeros mean the default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(progress: Any?, modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            // A colour of 0L, which is Color.Transparent, and a gapSize of 0 count as unset here,
            // and drawStopIndicator is ignored, unlike in the library.
            LinearProgressIndicator(
                progress = cast<(() -> Float)?>(progress) ?: { 0f },
                modifier = modifierOf(modifier),
                color = colorOf(color, color == 0L, ProgressIndicatorDefaults.linearColor),
                trackColor = colorOf(trackColor, trackColor == 0L, ProgressIndicatorDefaults.linearTrackColor),
                strokeCap = capOf(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap),
                gapSize = dpOf(gapSize, gapSize == 0f, ProgressIndicatorDefaults.LinearIndicatorTrackGapSize),
            )
        }
    }

    /** LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize), indeterminate; zeros mean the default. */
    @JvmStatic
    fun c(modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) {
        callComposable(composer) {
            LinearProgressIndicator(
                modifier = modifierOf(modifier),
                color = colorOf(color, color == 0L, ProgressIndicatorDefaults.linearColor),
                trackColor = colorOf(trackColor, trackColor == 0L, ProgressIndicatorDefaults.linearTrackColor),
                strokeCap = capOf(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap),
                gapSize = dpOf(gapSize, gapSize == 0f, ProgressIndicatorDefaults.LinearIndicatorTrackGapSize),
            )
        }
    }
}
