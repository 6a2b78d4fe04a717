/*
 * Turns a progress emit into a suspend call that reads the shared counter each time it runs.
 */
package app.ui2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

internal class EmitCoroutine(
    private val emit: StateUpdateCoroutine,
    private val current: Ref.LongRef,
    private val timeout: Long?,
) {
    suspend operator fun invoke() {
        // Suspends only when emit returns the suspended marker.
        suspendCoroutineUninterceptedOrReturn<Any?> { emit.invoke(DownloadProgress(current.element, timeout), it) }
    }
}
