package app.ui2

import app.continuation.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that has the RegularFareStore run a fare reload and finishes with Unit.
 */
class ActivateCoroutine(arity: Int, continuation: Continuation<Any?>?) :
    SuspendLambda(arity, continuation),
    CoroutineFunction2<RegularFareStore, Continuation<Any?>, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(input: Any?, continuation: Continuation<*>?): Continuation<*> {
        val coroutine = ActivateCoroutine(2, continuation as Continuation<Any?>?)
        coroutine.value = input
        return coroutine
    }

    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(input as RegularFareStore, continuation as Continuation<*>) as ActivateCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val store = value as RegularFareStore
            // Set before execute so a resume after suspension only checks the result instead of
            // starting the reload again.
            label = 1
            val outcome = store.execute(
                LoadRegularFaresCoroutine(false, store, null),
                this,
            )
            // The reload's own value is dropped; callers only see suspension or Unit.
            if (outcome === suspended) {
                suspended
            } else {
                Unit
            }
        }
    }
}
