// Stands for androidx.compose.runtime.DisposableEffectResult (a = dispose).
package v0

interface D_2 : androidx.compose.runtime.DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
