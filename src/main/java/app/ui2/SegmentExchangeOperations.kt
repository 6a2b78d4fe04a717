package app.ui2

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The envelope of a segment exchange request (SegmentExchangeQuoter): the action and a new random
 * operation id, so each submitted request is distinct; a quote drops the id again.
 */
internal fun createOperation(action: String): JsonObject = JsonObject().apply {
    addProperty("action", action)
    addProperty("operation_id", UUID.randomUUID().toString())
}
