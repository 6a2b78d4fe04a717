// Stands for androidx.compose.runtime RecomposeScopeImplKt / SnapshotStateKt (wrap = mutableStateOf).
package v0

object RuntimeUtils {
    @JvmStatic
    fun wrap(value: Any?): d0_2 = b_2.w(value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = b_2.D(flags)
}
