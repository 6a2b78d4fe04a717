// Stands for androidx.compose.material3.FloatingActionButtonKt (b = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content)) with an explicit composer.
package s0

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object P0_2 {
    @JvmStatic
    fun b(
        onClick: Any?, modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // The changed flags are ignored, unlike the library's FloatingActionButton, which uses
        // them to decide whether it may skip.
        callComposable(composer) {
            val container = colorOf(containerColor, isDefault(default, 3), FloatingActionButtonDefaults.containerColor)
            FloatingActionButton(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                shape = (shape as Shape?) ?: FloatingActionButtonDefaults.shape,
                containerColor = container,
                contentColor = colorOf(contentColor, isDefault(default, 4), contentColorFor(container)),
                elevation = (elevation as FloatingActionButtonElevation?) ?: FloatingActionButtonDefaults.elevation(),
                content = slot(content) ?: {},
            )
        }
    }
}
