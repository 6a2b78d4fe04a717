// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package runtime

object RecomposeScopeImplKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
