package cz.valrator.kontrola.data

import com.google.gson.JsonObject

/**
 * Network side of SegmentAllocationRemote: staff allocation calls, and the public queue calls that
 * carry the owner token (absent on a first join context or offer).
 */
internal interface SegmentAllocationGateway {
    suspend fun management(organizationId: String, eventId: String, rideId: Long, query: Map<String, String>): SegmentAllocationContextDto

    suspend fun lookup(code: String): JsonObject

    suspend fun managementCommand(organizationId: String, eventId: String, rideId: Long, request: JsonObject): JsonObject

    suspend fun joinContext(rideId: Long, ownerToken: String?, capabilities: String): SegmentQueueJoinContextDto

    suspend fun join(rideId: Long, ownerToken: String, request: JsonObject): JsonObject

    suspend fun offer(token: String, ownerToken: String?, capabilities: String): SegmentQueueOfferDto

    suspend fun accept(token: String, ownerToken: String, request: JsonObject): SegmentBookingStatusDto
}
