// Stands for the androidx.compose.runtime statics merged by R8 (= v0.b_2): mutableStateOf, updateChangedFlags.
package compose

object RuntimeHelpers {
    @JvmStatic
    fun mutableStateOf(value: Any?): v0.d0_2 = v0.b_2.w(value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
