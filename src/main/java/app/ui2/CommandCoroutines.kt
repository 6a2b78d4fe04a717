package app.ui2

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/**
 * CommandCollector's job (its mode 0): [source], the workspace's save (a suspend call taking the
 * command), run with [command], its answer handed to [accept]. [continuation] is the compiled
 * lambda's and is not needed.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PrimaryCommandCoroutine(
    private val accept: (Any) -> Unit,
    private val source: (Any?, Any?) -> Any?,
    private val command: JsonObject,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        accept((source as suspend (Any?) -> Any?)(command) ?: Unit)
    }
}

/** CommandCollector's job in its other modes, built from the same arguments: the same run. */
typealias SecondaryCommandCoroutine = PrimaryCommandCoroutine
