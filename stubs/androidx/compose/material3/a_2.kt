// Stands for androidx.compose.material3.SwitchKt (a = Switch(checked, onCheckedChange, modifier, enabled, colors)) with an explicit composer; R8 dropped thumbContent and interactionSource.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, default: Int) {
        val on = if (default and (1 shl 4) != 0) true else enabled
        // In this stub, a null modifier or colors falls back to its default without the default
        // mask being read, and changed is ignored.
        val content: @Composable () -> Unit = {
            Switch(
                checked = checked,
                onCheckedChange = s0.cast<((Boolean) -> Unit)?>(onCheckedChange),
                modifier = (modifier as Modifier?) ?: Modifier,
                enabled = on,
                colors = (colors as SwitchColors?) ?: SwitchDefaults.colors(),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
