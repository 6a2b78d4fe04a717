package app.ui2

import cz.valrator.kontrola.data.SegmentManagementRemote
import cz.valrator.kontrola.data.SegmentReportFilter
import cz.valrator.kontrola.data.SegmentRideReportDto
import androidx.compose.runtime.MutableState

/**
 * The filter is read once at call time, so later edits to it need a new call; the previous report
 * stays until the call returns.
 */
private suspend fun loadSegmentRideReport(
    remote: SegmentManagementRemote,
    segmentId: String,
    dateFrom: String,
    dateTo: Long,
    filter: MutableState<SegmentReportFilter?>,
    report: MutableState<SegmentRideReportDto?>
) {
    report.value = remote.report(segmentId, dateFrom, dateTo, filter.value!!)
}
