// Stands for an R8 outline class of androidx.compose.runtime.Composer calls under an invented name: close the open group, open a replace group with the key, read the state.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object RememberHelpers {
    @JvmStatic
    fun switchGroup(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }
}
