// Stands for androidx.compose.runtime.Updater (set, update).
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    /** Updater.set: the setter runs on the node when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, value: V, composer: Composer) = v0.b_2.A(block, value, composer)

    /** Updater.update: as set, but a node being inserted is left to its initial values. */
    @JvmStatic
    fun <T, V> update(block: T.(V) -> Unit, value: V, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            if (!composer.inserting) composer.apply(value, block)
        }
    }
}
