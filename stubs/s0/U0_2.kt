// Stands for androidx.compose.material3.IconKt (a = Icon(ImageVector, contentDescription, modifier, tint)) with an explicit composer.
package s0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * imageVector is cast to a non-null ImageVector, so a null throws before Icon is reached.
 */
object U0_2 {
    @JvmStatic
    fun a(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            Icon(
                imageVector = imageVector as ImageVector,
                contentDescription = contentDescription,
                modifier = modifierOf(modifier),
                tint = if (isDefault(default, 3)) LocalContentColor.current else colorOf(tint, false),
            )
        }
    }
}
