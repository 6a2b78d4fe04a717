/*
 * Sends a review_payments operation for one segment queue request and offer through
 * PreviewMapper.sendAction, using a reason supplied at call time. The allocation, scope, segment
 * context, states and onDone callback captured at construction are forwarded unchanged, and only
 * the body is built per call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueOfferDto
import cz.valrator.kontrola.data.SegmentQueueRequestDto
import kotlinx.coroutines.CoroutineScope

internal class SegmentReviewPaymentsAction(
    private val queueRequest: SegmentQueueRequestDto,
    private val queueOffer: SegmentQueueOfferDto,
    private val allocation: SegmentAllocationRemote?,
    private val allocationId: String?,
    private val scope: CoroutineScope,
    private val statusState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val segmentId: String?,
    private val segmentName: String,
    private val version: Long,
    private val stateV: MutableState<*>,
    private val stateW: MutableState<*>,
    private val stateX: MutableState<*>,
    private val stateY: MutableState<*>,
    private val stateZ: MutableState<*>,
    private val stateA: MutableState<*>,
    private val onDone: Function2<Any?, Any?, Any?>
) : (String) -> Unit {
    /**
     * Implementing (String) -> Unit lets this object serve as the callback that receives the
     * review reason.
     */
    override operator fun invoke(why: String) {
        PreviewMapper.sendAction(
            allocation = allocation,
            allocationId = allocationId,
            scope = scope,
            statusState = statusState,
            pendingState = pendingState,
            segmentId = segmentId,
            segmentName = segmentName,
            version = version,
            stateV = stateV,
            stateW = stateW,
            stateX = stateX,
            stateY = stateY,
            stateZ = stateZ,
            stateA = stateA,
            onDone = onDone,
            body = createOperation("review_payments").apply {
                // The fields are added with apply to the object returned by createOperation, so
                // the body is that base operation plus these four entries.
                put("request_id", queueRequest.id)
                put("offer_id", queueOffer.offerId)
                // The version comes from the offer captured at construction, so a reason entered
                // later is still sent against that same offer version.
                put("expected_version", queueOffer.version)
                // The reason is put into the body as passed, without any trimming or check for
                // blank text.
                put("reason", why)
            }
        )
    }
}
