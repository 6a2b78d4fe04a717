package cz.valrator.kontrola.data

import com.google.gson.JsonObject

/**
 * Network side of SegmentManagementRemote: the staff view of one ride's segments and its reports.
 */
interface SegmentManagementGateway {
    suspend fun context(organizationId: String, eventId: String, rideId: Long): SegmentManagementContextDto

    suspend fun command(organizationId: String, eventId: String, rideId: Long, request: JsonObject): JsonObject

    suspend fun report(organizationId: String, eventId: String, rideId: Long, query: Map<String, String>): SegmentRideReportDto

    suspend fun eventReport(organizationId: String, eventId: String, query: Map<String, String>): SegmentEventReportDto
}
