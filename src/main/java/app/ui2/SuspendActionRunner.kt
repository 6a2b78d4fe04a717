/*
 * Adapts a plain suspend block to the scope-taking action shape, running it through
 * BrandingUtils.runWithLoadingFlag with the two given Boolean states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SuspendActionRunner(
    private val block: suspend () -> Unit,
    private val first: MutableState<Boolean>,
    private val second: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BrandingUtils.runWithLoadingFlag(first, second, block)
    }
}
