/*
 * Describes one brake calculation: its identifiers, consist and route, result status and label,
 * brake percentage, speed limit and warning count, along with who created it, when, and its hash.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only routeId, actualBrakePercentage and combinedPlanningSpeedLimitKmh are nullable with no
 * default; input and result default to null, so an instance can be built without them.
 */
data class BrakeCalculationDto(
    val id: String,
    @b_2("protocol_number") val protocolNumber: String,
    @b_2("consist_id") val consistId: String,
    @b_2("consist_name") val consistName: String,
    @b_2("route_id") val routeId: String?,
    @b_2("route_name") val routeName: String,
    @b_2("result_status") val resultStatus: String,
    @b_2("result_status_label") val resultStatusLabel: String,
    @b_2("actual_brake_percentage") val actualBrakePercentage: Int?,
    @b_2("combined_planning_speed_limit_kmh") val combinedPlanningSpeedLimitKmh: Int?,
    @b_2("warning_count") val warningCount: Int,
    @b_2("created_by_name") val createdByName: String,
    @b_2("created_at") val createdAt: String,
    @b_2("calculation_hash") val calculationHash: String,
    val input: BrakeCalculationInputDto? = null,
    val result: BrakeCalculationResultDto? = null,
)
