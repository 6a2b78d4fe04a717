package cz.valrator.kontrola.data

/**
 * Network side of SegmentTerminalResolutionRemote, for one booking of an organization.
 */
internal interface SegmentTerminalResolutionGateway {
    suspend fun context(organizationId: String, bookingId: String): SegmentTerminalResolutionContext

    suspend fun command(organizationId: String, bookingId: String, request: X4.i): SegmentTerminalResolutionResult
}
