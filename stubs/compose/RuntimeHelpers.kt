// Stands for the androidx.compose.runtime statics merged by R8 (= v0.b_2): mutableStateOf, updateChangedFlags.
package compose

object RuntimeHelpers {
    @JvmStatic
    fun <T> mutableStateOf(value: T): v0.d0_2<T> = v0.b_2.w(value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
