// Stands for androidx.compose.material3.CheckboxKt (a = Checkbox(checked, onCheckedChange, modifier, enabled, colors)) with an explicit composer.
package s0

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer

/**
 * Checkbox is called with the defaults it declares itself, and the changed mask is never read.
 */
object T_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            Checkbox(
                checked = checked,
                onCheckedChange = s0.cast<((Boolean) -> Unit)?>(onCheckedChange),
                modifier = modifierOf(modifier),
                enabled = if (isDefault(default, 3)) true else enabled,
                colors = (colors as CheckboxColors?) ?: CheckboxDefaults.colors(),
            )
        }
    }
}
