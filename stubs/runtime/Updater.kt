// Stands for androidx.compose.runtime.Updater (set) and RecomposeScopeImplKt (updateChangedFlags).
package runtime

import androidx.compose.runtime.Composer

object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)

    /** Updater.set: the setter runs on the node when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, value: V, composer: Composer) = v0.b_2.A(block, value, composer)
}
