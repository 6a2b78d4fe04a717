package app.compose.lambdas

import kotlin.jvm.internal.Ref

/** An effect's disposer: closes what [holder] holds (a realtime connection) when the effect leaves; [kind] names the caller. */
class ComposeLambda(private val kind: Int, private val holder: Ref.ObjectRef<*>) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (holder.element as? AutoCloseable)?.close()
    }
}
