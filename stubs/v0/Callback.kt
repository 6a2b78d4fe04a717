// Stands for androidx.compose.runtime.DisposableEffectResult (invented name; the code implements run()).
package v0

interface Callback : androidx.compose.runtime.DisposableEffectResult, Runnable {
    override fun dispose() = run()
}
