/*
 * Bundles the arguments for one segment-management load into a function object that takes no
 * parameters, so the load can be stored and started later. Calling it hands the segment id, name,
 * version and four string states to BusyFlagController.loadSegmentManagement.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentManagementRemote

internal class SegmentLoader(
    private val remote: SegmentManagementRemote,
    private val segmentId: String,
    private val segmentName: String,
    private val version: Long,
    private val nameState: MutableState<String>,
    private val draftState: MutableState<String>,
    private val itemsState: MutableState<String>,
    private val loadingState: MutableState<String>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // All work and state updates happen inside loadSegmentManagement; this wrapper only forwards its
        // captured arguments.
        BusyFlagController.loadSegmentManagement(
            remote,
            segmentId,
            segmentName,
            version,
            nameState,
            draftState,
            itemsState,
            loadingState,
        )
    }
}
