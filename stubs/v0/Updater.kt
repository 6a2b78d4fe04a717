// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package v0

object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
