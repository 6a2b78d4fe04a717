// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package runtime

object ChangeFlags {
    @JvmStatic
    fun update(flags: Int): Int = v0.b_2.D(flags)
}
