/*
 * Runs a suspend lambda that calls upstream with a PublicGalleryJobLauncher built from 2,
 * delayMillis and owner, passing itself as the continuation. It finishes once upstream returns or
 * resumes it. invoke makes a fresh copy through create, carrying over upstream, owner and
 * delayMillis, and runs it from state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TimedCollectLambda(
    val upstream: Function2<Any?, Continuation<Any?>, Any?>,
    val owner: TimedCollectOwner,
    val delayMillis: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var invokeId = 0

    /**
     * The first argument is ignored; only the continuation is taken from the call.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TimedCollectLambda(upstream, owner, delayMillis, completion as Continuation<Any?>)

    override fun invoke(value: Any?, value1: Any?): Any? =
        (create(value, value1 as Continuation<*>) as TimedCollectLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any {
        val suspended = COROUTINE_SUSPENDED
        return when (invokeId) {
            0 -> {
                result.throwOnFailure()
                // State moves to 1 before calling upstream, so a later resume only rethrows a
                // failure result.
                invokeId = 1
                upstream(
                    PublicGalleryJobLauncher(2, delayMillis, owner),
                    this as Continuation<Any?>
                ).let { if (it === suspended) suspended else Unit }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
