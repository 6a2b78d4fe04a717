/*
 * Fetches a segment ride report into a Compose state and wraps that fetch as a suspend job object.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentManagementRemote
import cz.valrator.kontrola.data.SegmentReportFilter
import cz.valrator.kontrola.data.SegmentRideReportDto
import androidx.compose.runtime.MutableState

private suspend fun loadSegmentRideReport(
    remote: SegmentManagementRemote,
    segmentId: String,
    dateFrom: String,
    dateTo: Long,
    filter: MutableState<SegmentReportFilter?>,
    report: MutableState<SegmentRideReportDto?>
) {
    // The filter must be set first: a null filter throws NullPointerException before any request
    // is made. A failed request also leaves report unchanged.
    report.value = remote.report(segmentId, dateFrom, dateTo, filter.value!!)
}

/** [loadSegmentRideReport] as the job that SegmentDetailLoader hands to PreviewMapper.launchSegmentLoad. */
class SegmentRideReportLoader(
    private val remote: SegmentManagementRemote,
    private val organizationId: String,
    private val eventId: String,
    private val rideId: Long,
    private val filter: MutableState<SegmentReportFilter?>,
    private val report: MutableState<SegmentRideReportDto?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Passes organizationId, eventId and rideId into the segmentId, dateFrom and dateTo
     * parameters, in that order.
     */
    override suspend fun invoke() = loadSegmentRideReport(remote, organizationId, eventId, rideId, filter, report)
}
