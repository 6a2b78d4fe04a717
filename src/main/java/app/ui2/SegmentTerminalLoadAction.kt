/*
 * Bundles a coroutine scope, Compose states, a SegmentTerminalResolutionRemote value and segment
 * identifiers into a zero-argument callback. Invoking it forwards all of them, in constructor
 * order, to loadTerminal.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import kotlinx.coroutines.CoroutineScope

internal class SegmentTerminalLoadAction(
    val scope: CoroutineScope,
    val terminalState: MutableState<SegmentTerminalResolutionRemote?>,
    val loadingState: MutableState<Set<String>>,
    val remote: SegmentTerminalResolutionRemote,
    val segmentId: String,
    val terminalLabel: String,
    val errorState: MutableState<String?>,
    val kind: Int,
) : () -> Unit {
    /**
     * kind is read only by this when, and every other field is passed to loadTerminal unchanged.
     */
    override fun invoke() {
        when (kind) {
            0 -> loadTerminal(
                scope,
                terminalState,
                loadingState,
                remote,
                segmentId,
                terminalLabel,
                errorState,
            )
            else -> loadTerminal(
                scope,
                terminalState,
                loadingState,
                remote,
                segmentId,
                terminalLabel,
                errorState,
            )
        }
    }
}
