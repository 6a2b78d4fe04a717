package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentManagementRemote

/**
 * Captures the segment's identity, version and target states so the load can run later as a plain
 * suspend call.
 */
private class SegmentLoader(
    private val remote: SegmentManagementRemote,
    private val segmentId: String,
    private val segmentName: String,
    private val version: Long,
    private val nameState: MutableState<String?>,
    private val draftState: MutableState<SegmentGeometryDraftDto?>,
    private val itemsState: MutableState<List<SegmentSpecialTrainingDto>?>,
    private val loadingState: MutableState<Boolean?>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // All work and state updates happen inside loadSegmentData; this wrapper only forwards its
        // captured arguments.
        loadSegmentData(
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
