// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package app.runtime

object ComposerFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)
}
