/*
 * Loads a segment event report by building a filter from the current from and to text fields and
 * the event type. It sends that filter to the remote and writes the returned DTO into a state.
 * SegmentEventReportLoader2 runs the same call as a parameterless suspend function.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentEventReportDto
import cz.valrator.kontrola.data.SegmentEventReportFilter
import cz.valrator.kontrola.data.SegmentManagementRemote

suspend fun loadSegmentEventReport(
    remote: SegmentManagementRemote,
    regionCode: String,
    segmentCode: String,
    eventType: Int,
    fromInput: MutableState<String>,
    toInput: MutableState<String>,
    resultTarget: MutableState<SegmentEventReportDto?>,
) {
    // The dates are passed as raw field text, and eventType fills the filter's offset slot.
    val filter = SegmentEventReportFilter(
        fromDate = fromInput.value,
        toDate = toInput.value,
        offset = eventType,
    )
    // Parameters are renamed here: regionCode becomes organizationId and segmentCode becomes
    // eventId.
    resultTarget.value = remote.eventReport(
        organizationId = regionCode,
        eventId = segmentCode,
        filter = filter,
    )
}

/** [loadSegmentEventReport] as the job that SegmentSaveAction hands to PreviewMapper.launchSegmentAction. */
class SegmentEventReportLoader2(
    private val remote: SegmentManagementRemote,
    private val organizationId: String,
    private val eventId: String,
    private val offset: Int,
    private val fromInput: MutableState<String>,
    private val toInput: MutableState<String>,
    private val result: MutableState<SegmentEventReportDto?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * The completion argument is ignored, and each invoke reads the input states again, so later
     * edits to the fields are picked up.
     */
    override suspend fun invoke() = loadSegmentEventReport(remote, organizationId, eventId, offset, fromInput, toInput, result)
}
