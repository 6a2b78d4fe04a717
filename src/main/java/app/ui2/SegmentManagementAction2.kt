/*
 * Captures the states and segment context of a segment-management screen so that a JSON action
 * body can later be sent through PreviewMapper.sendActionWithFlag. Each call forwards every
 * captured value unchanged, together with the body and requireMutation set to true. The
 * forceRefresh flag and the onDone callback are passed through exactly as given at construction.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentManagementRemote
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (JsonObject) -> Unit lets an instance be passed wherever a plain callback that
 * takes the action body is expected.
 */
internal class SegmentManagementAction2(
    private val forceRefresh: Boolean,
    private val scope: CoroutineScope,
    private val stateN: MutableState<String?>,
    private val stateO: MutableState<Map<String, Any?>?>,
    private val management: SegmentManagementRemote?,
    private val segmentId: String?,
    private val segmentName: String,
    private val version: Long,
    private val stateT: MutableState<String?>,
    private val stateU: MutableState<Long?>,
    private val stateV: MutableState<String?>,
    private val stateW: MutableState<Map<String, Any?>?>,
    private val stateX: MutableState<String?>,
    private val stateY: MutableState<Long?>,
    private val onDone: suspend CoroutineScope.() -> Unit
) : (JsonObject) -> Unit {
    override operator fun invoke(body: JsonObject) {
        PreviewMapper.sendActionWithFlag(
            forceRefresh = forceRefresh,
            scope = scope,
            stateN = stateN,
            stateO = stateO,
            management = management,
            segmentId = segmentId,
            segmentName = segmentName,
            version = version,
            stateT = stateT,
            stateU = stateU,
            stateV = stateV,
            stateW = stateW,
            stateX = stateX,
            stateY = stateY,
            onDone = onDone,
            body = body,
            requireMutation = true
        )
    }
}
