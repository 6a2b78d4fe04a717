// Stands for the androidx.compose.runtime statics merged by R8 (= v0.b_2): mutableStateOf.
package androidx.compose.runtime

object ComposeRuntime {
    @JvmStatic
    fun <T> mutableStateOf(value: T): v0.d0_2<T> = v0.b_2.w(value)
}
