// Stands for androidx.compose.ui.focus.FocusChangedModifierKt (b = onFocusChanged).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: (Any?) -> Unit): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
