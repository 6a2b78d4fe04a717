// Stands for the androidx.compose.runtime statics merged by R8 (= v0.b_2): Updater.set, mutableStateOf,
// updateChangedFlags.
package runtime

import androidx.compose.runtime.Composer

object RuntimeHelpers {
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, value: V, composer: Composer) = v0.b_2.A(block, value, composer)

    @JvmStatic
    fun <T> mutableStateOf(value: T): v0.d0_2<T> = v0.b_2.w(value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
