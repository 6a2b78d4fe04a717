// Stands for androidx.compose.runtime RecomposeScopeImplKt / SnapshotStateKt (wrap = mutableStateOf).
package v0

object RuntimeUtils {
    @JvmStatic
    fun <T> wrap(value: T): d0_2<T> = b_2.w(value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = b_2.D(flags)
}
