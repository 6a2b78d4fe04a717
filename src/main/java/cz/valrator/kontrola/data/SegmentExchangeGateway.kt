package cz.valrator.kontrola.data

import com.google.gson.JsonObject

/**
 * Network side of SegmentExchangeRemote: the booking's exchange context and its commands, for one
 * booking of an organization's event.
 */
internal interface SegmentExchangeGateway {
    suspend fun context(organizationId: String, eventId: String, bookingId: String, targetRideId: Long?): SegmentExchangeContextDto

    suspend fun command(organizationId: String, eventId: String, bookingId: String, request: JsonObject): JsonObject
}
