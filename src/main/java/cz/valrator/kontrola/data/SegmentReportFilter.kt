/*
 * Turns optional segment report filter settings into a map of query parameters. include_matrix is
 * always present, and the six other keys appear only when their value is set.
 */
package cz.valrator.kontrola.data

data class SegmentReportFilter(
    val fromVisitId: String? = null,
    val toVisitId: String? = null,
    val edgeId: String? = null,
    val flow: String? = null,
    val visitId: String? = null,
    val seatKey: String? = null,
    val includeMatrix: Boolean = true,
) {
    // Null or blank filter values are left out of the query.
    fun query(): Map<String, String> = buildMap {
        // Sent as "1" or "0" on every call, so the default gives include_matrix=1 even with no
        // other filters.
        put("include_matrix", if (includeMatrix) "1" else "0")
        listOf(
            "from_visit_id" to fromVisitId,
            "to_visit_id" to toVisitId,
            "edge_id" to edgeId,
            "flow" to flow,
            "visit_id" to visitId,
            "seat_key" to seatKey,
        ).forEach { (key, value) ->
            if (!value.isNullOrBlank()) {
                // Values are put in untrimmed, so a flow of " x" is kept with its leading space.
                put(key, value)
            }
        }
    }
}
