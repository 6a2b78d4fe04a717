/*
 * Wraps session.prepareMutation() in a coroutine body that returns no value. On first entry it
 * sets label 1 and starts the call with this instance as the continuation, returning the suspend
 * marker if the call suspends.
 */
package app.ui2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class PrepareMutationTask(
    private val session: BookingSession,
    completion: kotlin.coroutines.Continuation<*>,
) : E5.j_2(2, completion),
    M5.e {

    private var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PrepareMutationTask(session, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as PrepareMutationTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // On resume at label 1 a failed call is rethrown by getOrThrow, and any other nonzero
        // label throws; otherwise both paths return Unit.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            label = 1
            if (suspend { session.prepareMutation() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
