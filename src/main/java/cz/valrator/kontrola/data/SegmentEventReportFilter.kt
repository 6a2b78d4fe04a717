/*
 * Turns the date range and page offset into query parameters for one page of the event report.
 */
package cz.valrator.kontrola.data

data class SegmentEventReportFilter(
    val fromDate: String = "",
    val toDate: String = "",
    val offset: Int = 0,
) {
    fun query(): Map<String, String> {
        return buildMap {
            put("offset", offset.toString())
            put("limit", "40")
            // Blank dates are left out, so offset 20 with no dates yields only offset=20 and
            // limit=40.
            if (fromDate.isNotBlank()) put("from_date", fromDate)
            if (toDate.isNotBlank()) put("to_date", toDate)
        }
    }
}
