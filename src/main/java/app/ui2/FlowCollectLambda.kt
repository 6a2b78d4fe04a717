/*
 * Runs a suspend lambda that takes one RegularFareStore and calls RegularFareStore.execute with
 * that store and the invoke of a RegularFareRefreshCoroutine built from it. invoke builds a fresh
 * instance through create, which stores the argument in flow, and starts it at state 0. The lambda
 * completes once execute returns or resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class FlowCollectLambda(arity: Int, completion: Continuation<Any?>?) :
    E5.j_2(arity, completion), (Any?, Any?) -> Any? {
    var invokeId = 0
    lateinit var flow: RegularFareStore

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectLambda(2, completion as Continuation<Any?>).also { it.flow = value as RegularFareStore }
    }

    override fun invoke(value: Any?, value1: Any?): Any? {
        return (create(value as RegularFareStore, value1 as Continuation<*>) as FlowCollectLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (invokeId) {
            0 -> {
                result.throwOnFailure()
                val callbacks = flow
                // State becomes 1 before the call. If execute suspends and later resumes this
                // continuation, the next invokeSuspend lands in state 1, which only rethrows a
                // failure result.
                invokeId = 1
                // A suspended result is passed up unchanged. Any other return value from execute
                // is replaced with Unit.
                return (RegularFareStore::execute as (RegularFareStore, suspend () -> Unit, Continuation<Any?>) -> Any?)(callbacks, RegularFareRefreshCoroutine(callbacks)::invoke, this as Continuation<Any?>)
                    .let { if (it === suspended) suspended else Unit }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
