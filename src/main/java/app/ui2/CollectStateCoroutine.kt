/*
 * Wraps TicketIssuanceStore.issue in a two-state resumable step. invoke creates a new instance
 * holding the store in value and runs invokeSuspend with a success result. At label 0 it moves to
 * label 1 and calls issue with itself as the continuation. It returns the suspension marker if
 * issue suspends, and Unit otherwise.
 */
package app.ui2

import app.continuation.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CollectStateCoroutine(arity: Int, continuation: Continuation<Any?>?) :
    E5.j_2(arity, continuation),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(input: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val coroutine = CollectStateCoroutine(2, continuation as Continuation<Any?>?)
        coroutine.value = input
        return coroutine
    }

    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(input as TicketIssuanceStore, continuation as Continuation<*>) as CollectStateCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return if (label != 0) {
            // On resume, a failed result is rethrown; otherwise the value issue resumed with is
            // returned as it is.
            if (label == 1) {
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.getOrThrow()
            val store = value as TicketIssuanceStore
            label = 1
            @Suppress("UNCHECKED_CAST")
            if ((TicketIssuanceStore::issue as (TicketIssuanceStore, Continuation<Any?>) -> Any?)(store, this) === suspended) {
                suspended
            } else {
                Unit
            }
        }
    }
}
