// Stands for androidx.compose.runtime.saveable.RememberSaveableKt (rememberSaveable) called with an explicit composer, under an invented name.
package app.moderation.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable

object RememberHelper {
    /** rememberSaveable(*keys, init = init); bit 1 of mask0 (the saver) is always the default here. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> rememberSaveable(keys: Array<Any?>, init: () -> T, composer: Composer, changed: Int, mask0: Int): T {
        val remembered: @Composable () -> T = { rememberSaveable(*keys, init = init) }
        return (remembered as (Composer, Int) -> T).invoke(composer, 1)
    }
}
