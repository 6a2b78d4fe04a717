/*
 * Loads a segment's event report filtered by the from and to states and publishes it into a
 * Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentEventReportDto
import cz.valrator.kontrola.data.SegmentEventReportFilter
import cz.valrator.kontrola.data.SegmentManagementRemote

class SegmentEventReportLoader(private val remote: SegmentManagementRemote, private val segmentKey: String, private val reportKey: String, private val fromFilter: MutableState<String>, private val toFilter: MutableState<String>, private val resultSink: MutableState<SegmentEventReportDto?>) {
    /**
     * The filters are read when load runs, not at construction, so later edits apply on the next
     * call.
     */
    suspend fun load(): Unit { resultSink.value = remote.eventReport(segmentKey, reportKey, SegmentEventReportFilter(fromFilter.value, toFilter.value)) }
}
