// Stands for androidx.compose.runtime.Updater (set).
package runtime

import androidx.compose.runtime.Composer

object NodeUpdates {
    /** Updater.set: the setter runs on the node when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, value: V, composer: Composer) = v0.b_2.A(block, value, composer)
}
