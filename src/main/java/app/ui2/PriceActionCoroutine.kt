/*
 * Runs one suspend call as a resumable state machine. invoke builds a fresh instance bound to a
 * CreationViewModel2 scope. invokeSuspend then calls changeCategory with the stored key and
 * returns either the suspension marker or Unit.
 */
package app.ui2

class PriceActionCoroutine(
    @JvmField val key: String,
    completion: kotlin.coroutines.Continuation<Any?>?
) : E5.j_2(2, completion), M5.e {
    // 0 before the call, 1 once resumed after suspending
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * Only key is copied, so the new instance starts at label 0 with value as its scope.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = PriceActionCoroutine(key, completion as kotlin.coroutines.Continuation<Any?>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CreationViewModel2, p2 as kotlin.coroutines.Continuation<*>) as PriceActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val viewModel = scope as CreationViewModel2
                label = 1
                // label is set to 1 before the call, so a later resume enters branch 1 and only
                // rethrows a failed result.
                if (viewModel.changeCategory(key, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
