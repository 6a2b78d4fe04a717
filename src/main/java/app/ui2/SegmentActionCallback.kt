/*
 * Turns a reason string into a segment operation payload and sends it through sendSegmentAction,
 * with kind choosing the operation. Kind 0 builds release_block for the seat block held in target.
 * Any other kind builds withdraw for the queue request in target. All remaining constructor
 * arguments go unchanged to sendSegmentAction, and its result is returned.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueRequestDto
import cz.valrator.kontrola.data.SegmentSeatBlockDto
import kotlinx.coroutines.CoroutineScope

internal class SegmentActionCallback(
    private val target: Any,
    private val allocation: SegmentAllocationRemote,
    private val requestKey: String,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val operation: String,
    private val channelKey: String,
    private val timeoutMillis: Long,
    private val stateU: MutableState<*>,
    private val stateV: MutableState<*>,
    private val stateW: MutableState<*>,
    private val stateX: MutableState<*>,
    private val stateY: MutableState<*>,
    private val stateZ: MutableState<*>,
    private val callback: Function2<Any?, Any?, Any?>,
    private val kind: Int,
) : Function1<String, Any?> {

    override fun invoke(why: String): Any? = when (kind) {
        0 -> {
            val payload = createOperation("release_block").apply {
                addProperty("reason", why)
                // block_ids is an array holding only this block's id. target must be a
                // SegmentSeatBlockDto, or the cast throws.
                add("block_ids", JsonArray().apply { add((target as SegmentSeatBlockDto).id) })
            }
            sendSegmentAction(allocation, requestKey, scope, pendingState, errorState, operation, channelKey, timeoutMillis, stateU, stateV, stateW, stateX, stateY, stateZ, callback, payload)
        }
        else -> {
            val payload = createOperation("withdraw").apply {
                // Here target must be a SegmentQueueRequestDto. withdraw carries a single
                // request_id rather than an array.
                addProperty("request_id", (target as SegmentQueueRequestDto).id)
                addProperty("reason", why)
            }
            sendSegmentAction(allocation, requestKey, scope, pendingState, errorState, operation, channelKey, timeoutMillis, stateU, stateV, stateW, stateX, stateY, stateZ, callback, payload)
        }
    }
}
