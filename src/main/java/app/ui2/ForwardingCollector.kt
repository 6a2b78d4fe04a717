/*
 * Runs a store action against the view model's accountRepository and ignores the coroutine scope
 * it is invoked with.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

private class ForwardingCollector(
    private val delegate: suspend (CreationStore2) -> Unit,
    val request: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(res: CoroutineScope) = delegate.invoke(request.accountRepository)
}
