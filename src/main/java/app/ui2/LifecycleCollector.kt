/*
 * Calls checkAppRelease each time the owner's lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below RESUMED; invoke suspends until the lifecycle is destroyed.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val collector: AppReleaseChecker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.RESUMED,
            block = { collector.checkAppRelease() }
        )
    }
}
