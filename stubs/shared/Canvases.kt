// Stands for androidx.compose.foundation.CanvasKt (Canvas(modifier, onDraw)) under an invented name, with an explicit composer.
package shared

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import s0.callComposable

object Canvases {
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { Canvas(modifier) { onDraw(this as DrawScope) } }
}
