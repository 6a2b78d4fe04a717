/*
 * Runs CreationViewModel2.reload as a resumable coroutine step. create makes a fresh instance
 * holding the view model, invoke starts it with a successful Unit result, and invokeSuspend
 * advances by label.
 */
package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendStep(arity: Int, completion: Continuation<Any?>?) : E5.j_2(arity, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var value: Any? = null

    override fun create(argument: Any?, completion: Continuation<*>): Continuation<Unit> {
        val step = SuspendStep(2, completion as Continuation<Any?>)
        step.value = argument
        return step
    }

    override fun invoke(argument: Any?, completion: Any?): Any? {
        return (create(argument as CreationViewModel2, completion as Continuation<*>) as SuspendStep).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`object`: Result<Any?>): Any? {
        val continuationState = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                `object`.getOrThrow()
                val creationViewModel2 = this.value as CreationViewModel2
                // label is set to 1 before reload is called. A later resumption then enters branch
                // 1 and rethrows any failure from reload instead of calling it again.
                this.label = 1
                @Suppress("UNCHECKED_CAST")
                if ((CreationViewModel2::reload as (CreationViewModel2, Continuation<Any?>) -> Any?)(creationViewModel2, this) === continuationState) {
                    return continuationState
                }
            }

            1 -> `object`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
