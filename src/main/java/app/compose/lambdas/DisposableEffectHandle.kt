package app.compose.lambdas

import androidx.compose.runtime.DisposableEffectResult

/** What InputTransformer's kind 4 hands back: leaving the composition calls [callback]; [kind] is kept as passed. */
class DisposableEffectHandle(val kind: Int, private val callback: (Any?) -> Any?) : DisposableEffectResult {
    override fun dispose() {
        callback(null)
    }
}
