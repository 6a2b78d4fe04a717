// Stands for androidx.compose.material3.SurfaceKt (a = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)) with an explicit composer.
package s0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Each default bit, or a null shape or border, yields the value Surface declares as its own
 * default, and the changed mask is never read. The composable form sets bits 2 to 5 from
 * zero-valued arguments.
 */
object f3_2 {
    @JvmStatic
    fun a(
        modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        callComposable(composer) {
            val surfaceColor = colorOf(color, isDefault(default, 2), MaterialTheme.colorScheme.surface)
            Surface(
                modifier = modifierOf(modifier),
                shape = (shape as Shape?) ?: RectangleShape,
                color = surfaceColor,
                contentColor = colorOf(contentColor, isDefault(default, 3), contentColorFor(surfaceColor)),
                tonalElevation = dpOf(tonalElevation, isDefault(default, 4), 0.dp),
                shadowElevation = dpOf(shadowElevation, isDefault(default, 5), 0.dp),
                border = border as BorderStroke?,
                content = slot(content) ?: {},
            )
        }
    }

    /** Composable form: zero colours and elevations mean the default. */
    @Composable
    @JvmName("aComposable")
    fun a(
        modifier: Any?, shape: Any? = null, color: Long = 0L, contentColor: Long = 0L, tonalElevation: Float = 0f,
        shadowElevation: Float = 0f, border: Any? = null, content: Any?,
    ) = a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, currentComposer, 0,
        (if (color == 0L) 4 else 0) or (if (contentColor == 0L) 8 else 0) or (if (tonalElevation == 0f) 16 else 0) or (if (shadowElevation == 0f) 32 else 0))
}
