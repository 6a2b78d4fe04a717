/*
 * Runs RegularFareStore.execute as a two-state resumable step. invoke makes a fresh instance
 * through create, stores the store input in value, and starts invokeSuspend with a success result.
 * At state 0 it calls execute with a LoadRegularFaresCoroutine built with false, passing itself as
 * the continuation. State 1 is the resume path, which rethrows any failure and otherwise returns
 * Unit.
 */
package app.ui2

import app.continuation.Continuation

internal class ActivateCoroutine(arity: Int, continuation: Continuation<Any?>?) :
    E5.j_2(arity, continuation),
    CoroutineFunction2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(input: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val coroutine = ActivateCoroutine(2, continuation as Continuation<Any?>?)
        coroutine.value = input
        return coroutine
    }

    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(input as RegularFareStore, continuation as Continuation<*>) as ActivateCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
                Unit
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.getOrThrow()
            val store = value as RegularFareStore
            // label is set before the call, so a resume after suspension enters the label 1 branch
            // instead of running execute again.
            label = 1
            @Suppress("UNCHECKED_CAST")
            val outcome = (RegularFareStore::execute as (RegularFareStore, suspend () -> Unit, Continuation<Any?>) -> Any?)(
                store,
                LoadRegularFaresCoroutine(false, store, null),
                this,
            )
            if (outcome === suspended) {
                suspended
            } else {
                Unit
            }
        }
    }
}
