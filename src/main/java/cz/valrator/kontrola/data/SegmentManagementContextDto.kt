/*
 * Gathers the segment management state of one ride: schema, route with its errors, table edit
 * version, and up to three separate revisions (draft, active, latest prepared). It also holds
 * options, inventory, seat plan id, return candidates, route review and two capability flags. Only
 * schema, rideId and options lack defaults, so every other part may be absent.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

data class SegmentManagementContextDto(
    val schema: String,
    @b_2("ride_id") val rideId: Long,
    val route: JsonObject? = null,
    @b_2("route_errors") val routeErrors: List<String> = emptyList(),
    @b_2("table_edit_version") val tableEditVersion: Int? = null,
    val draft: SegmentManagedRevisionDto? = null,
    @b_2("active_revision") val activeRevision: SegmentManagedRevisionDto? = null,
    @b_2("latest_prepared_revision") val latestPreparedRevision: SegmentManagedRevisionDto? = null,
    val options: SegmentManagementOptionsDto,
    val inventory: SegmentManagedInventoryDto? = null,
    @b_2("seat_plan_id") val seatPlanId: String? = null,
    @b_2("return_candidates") val returnCandidates: List<SegmentReturnCandidateDto> = emptyList(),
    @b_2("route_review") val routeReview: SegmentManagementRouteReviewDto? = null,
    @b_2("supports_whole_event") val supportsWholeEvent: Boolean = false,
    @b_2("supports_fare_review") val supportsFareReview: Boolean = false,
)
