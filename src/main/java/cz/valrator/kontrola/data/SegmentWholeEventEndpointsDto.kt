/*
 * Names the two visit ids that bound a whole event, and both are required.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentWholeEventEndpointsDto(
    @b_2("from_visit_id") val fromVisitId: String,
    @b_2("to_visit_id") val toVisitId: String
)
