package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentEventReportDto
import cz.valrator.kontrola.data.SegmentEventReportFilter
import cz.valrator.kontrola.data.SegmentManagementRemote

/**
 * The from and to inputs are sent as typed, without parsing or validation; remote errors propagate
 * to the caller and leave resultTarget unchanged.
 */
suspend fun loadSegmentEventReport(
    remote: SegmentManagementRemote,
    regionCode: String,
    segmentCode: String,
    eventType: Int,
    fromInput: MutableState<String>,
    toInput: MutableState<String>,
    resultTarget: MutableState<SegmentEventReportDto?>,
) {
    val filter = SegmentEventReportFilter(
        fromDate = fromInput.value,
        toDate = toInput.value,
        offset = eventType,
    )
    resultTarget.value = remote.eventReport(
        organizationId = regionCode,
        eventId = segmentCode,
        filter = filter,
    )
}
