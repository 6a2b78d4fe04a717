/*
 * Defines the network calls for segment bookings: the status of a booking, and the quote, hold and
 * context of a ride.
 */
package cz.valrator.kontrola.data

/**
 * Network side of SegmentBookingRemote; every call carries the booking owner's token.
 */
interface SegmentBookingGateway {
    /**
     * Only status takes a nullable owner token. Status and context take optional capabilities,
     * while quote, hold and action need a token.
     */
    suspend fun status(bookingId: String, ownerToken: String?, capabilities: String?): SegmentBookingStatusDto

    suspend fun quote(rideId: Long, ownerToken: String, request: SegmentQuoteRequest): SegmentQuoteResponseDto

    suspend fun hold(rideId: Long, ownerToken: String, request: SegmentMutationRequest): SegmentBookingStatusDto

    suspend fun action(bookingId: String, ownerToken: String, request: SegmentMutationRequest): SegmentBookingStatusDto

    suspend fun context(rideId: Long, ownerToken: String, capabilities: String?): SegmentContextDto
}
