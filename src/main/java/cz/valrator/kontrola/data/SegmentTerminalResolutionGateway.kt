package cz.valrator.kontrola.data

import com.google.gson.JsonObject

/**
 * Network side of SegmentTerminalResolutionRemote, for one booking of an organization.
 */
internal interface SegmentTerminalResolutionGateway {
    suspend fun context(organizationId: String, bookingId: String): SegmentTerminalResolutionContext

    suspend fun command(organizationId: String, bookingId: String, request: JsonObject): SegmentTerminalResolutionResult
}
