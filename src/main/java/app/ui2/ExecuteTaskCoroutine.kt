/*
 * A hand-written coroutine state machine whose single step calls BackgroundTask.execute, passing
 * itself as the continuation. create builds a fresh instance for a new run. invoke starts that
 * instance with a success result. invokeSuspend then advances on label: 0 starts the task and 1
 * resumes after the task suspended.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [BackgroundTask.execute] once. */
class ExecuteTaskCoroutine(
    @JvmField val task: BackgroundTask,
    completion: kotlin.coroutines.Continuation<Any?>?
) : E5.j_2(2, completion), M5.e {

    /**
     * Resume state: 0 before the first step, 1 once execute has been called. Any other value is
     * rejected with IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return ExecuteTaskCoroutine(task, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as ExecuteTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state: Int = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resuming after a suspension: a failure from the task is rethrown here, otherwise the
            // body completes with Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // label is set before execute runs, so a later resume lands in the state-1 branch and
            // does not start the task a second time.
            this.label = 1
            if (task.execute(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
