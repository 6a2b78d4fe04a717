// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package app.runtime

object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v0.b_2.D(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = v0.b_2.D(flags)
}
