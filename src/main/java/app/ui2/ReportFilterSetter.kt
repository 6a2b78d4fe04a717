/*
 * Turns edited text into a new SegmentReportFilter: the field chosen by index is replaced in a
 * copy of currentFilter, and that copy goes to onChanged.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentReportFilter

/** Nastavi jedno pole filtru podle indexu; prazdny text pole vymaze. */
internal class ReportFilterSetter(
    private val onChanged: (SegmentReportFilter) -> Unit,
    private val currentFilter: SegmentReportFilter,
    private val index: Int
) : (String) -> Unit {
    /**
     * Indexes 0 to 4 pick fixed fields, and any other index, negative ones included, sets seatKey.
     */
    private fun SegmentReportFilter.copyByIndex(value: String?): SegmentReportFilter =
        when (index) {
            0 -> copy(fromVisitId = value)
            1 -> copy(toVisitId = value)
            2 -> copy(edgeId = value)
            3 -> copy(flow = value)
            4 -> copy(visitId = value)
            else -> copy(seatKey = value)
        }

    override fun invoke(value: String) {
        onChanged(currentFilter.copyByIndex(value.takeUnless(String::isBlank)))
    }
}
