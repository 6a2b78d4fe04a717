package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Reloads what is shown: the open detail when one is [selected], else the list. */
class ReloadAction(
    private val selected: MutableState<*>,
    private val listKey: MutableIntState,
    private val detailKey: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (selected.value != null) detailKey.intValue += 1 else listKey.intValue += 1
    }
}
