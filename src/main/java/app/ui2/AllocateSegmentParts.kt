package app.ui2

/** The ride found under a segment code (SegmentAllocationScreen.allocateSegment): its organisation, event, ride and route code. */
internal data class SegmentLookupDto(val organizationId: String, val eventId: String, val rideId: Long, val routeCode: String)

/** An allocation's answer status and message (AllocateSegmentTask). */
internal data class SegmentAllocationStatusDto(val status: String, val message: String?)

/** The seats an allocation gave (AllocateSegmentTask). */
internal data class SegmentAllocationSeatDto(val seatKeys: List<String>)

/** The allocation of queue request [requestId] and the answer's block (AllocateSegmentTask). */
internal data class SegmentAllocationResultDto(val requestId: Long, val blockId: String?)

/**
 * A failed allocation (SegmentAllocationScreen.handleAllocationFailure): the task's [name], the message, whether the
 * outcome is uncertain (then only [retry] of the original request may follow) and the retry action.
 */
internal data class TerminalFailureState(val name: String, val message: String, val uncertain: Boolean, val retry: Function2<*, *, *>)
