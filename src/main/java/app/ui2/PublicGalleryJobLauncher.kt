package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs at most one job at a time; launching a new one cancels the previous one and
 * invalidates its generation.
 */
class PublicGalleryJobLauncher {
    private var job: Job? = null
    /**
     * Bumped on every cancel, so a block from an older launch sees isCurrent turn false even if it
     * ignores cancellation.
     */
    var generation = 0L

    fun launch(
        scope: CoroutineScope,
        block: suspend (isCurrent: () -> Boolean) -> Unit,
    ) {
        cancelPending()
        // Captured after cancelPending has incremented the counter, so it matches only until the
        // next launch or cancel.
        val expected = generation
        job = scope.launch {
            block {
                // Both checks are needed: isActive covers this job's own cancellation, the
                // generation check covers being replaced.
                isActive && generation == expected
            }
        }
    }

    fun cancelPending() {
        // Incremented before cancel so a finishing block cannot pass isCurrent after being
        // superseded.
        generation++
        job?.cancel()
        job = null
    }
}
