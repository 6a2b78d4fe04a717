// Stands for androidx.compose.foundation.selection.ToggleableKt (c = Modifier.toggleable$default(value, enabled, role, onValueChange)).
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun c(modifier: Modifier, value: Boolean, enabled: Boolean, onValueChange: (Boolean) -> Unit, mask: Int): Modifier =
        modifier.toggleable(value = value, enabled = enabled, onValueChange = onValueChange)
}
