package androidx.room

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [i0_2.b] for [M] and always calls [N]'s `a()` afterwards, also on failure. */
class c0_2(
    @JvmField val M: i0_2,
    @JvmField val N: i,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // N.a() runs in finally, so it is called even when i0_2.b throws or the coroutine is
        // cancelled.
        try {
            i0_2.b(M)
        } finally {
            N.a()
        }
    }
}
