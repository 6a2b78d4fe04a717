/*
 * Requests a fare comparison for one segment and line, and keeps it in resultState only if the
 * response passes checks. The request body is built fresh from requestParams and page, sent
 * through SegmentManagementRemote.command, and the response is wrapped in SegmentPriceReview. If
 * the token differs from the review already held, conflictState is set. create and invoke start a
 * new instance at label 0, and label 1 handles a resumed call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentManagementRemote
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SegmentFareReview(
    private val remote: SegmentManagementRemote,
    private val segmentId: String,
    private val lineId: String,
    private val action: Long,
    private val requestParams: JsonObject,
    private val page: Int,
    private val resultState: MutableState<SegmentPriceReview?>,
    private val conflictState: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : E5.j_2(1, completion),
    M5.c_2 {

    private var label = 0

    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return SegmentFareReview(remote, segmentId, lineId, action, requestParams, page, resultState, conflictState, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as kotlin.coroutines.Continuation<*>) as SegmentFareReview).invokeSuspend(Result.success(Unit))
    }

    // Loads the fare comparison; any failure clears the stored review before it is rethrown.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val basePayload = requestParams
        val reviewState = resultState
        val response: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    val payload = JsonObject()
                    payload.addProperty("action", "review")
                    payload.addProperty("review_action", PreviewMapper.stringOrDefault(basePayload, "action", ""))
                    payload.addProperty("revision_id", PreviewMapper.stringOrDefault(basePayload, "revision_id", ""))
                    // expected_edit_version is copied as the raw JSON element and left out
                    // entirely when absent, unlike review_action and revision_id, which are read
                    // with "" as the default.
                    val editVersion = basePayload.get("expected_edit_version")
                    if (editVersion != null) {
                        payload.add("expected_edit_version", editVersion)
                    }
                    payload.addProperty("page", page)
                    label = 1
                    val command = suspend { remote.command(segmentId, lineId, action, payload) }.startCoroutineUninterceptedOrReturn(this)
                    if (command === suspended) return suspended
                    command
                } catch (e: Exception) {
                    reviewState.value = null
                    throw e
                }
            }
            1 -> try {
                result.getOrThrow()
            } catch (e: Exception) {
                reviewState.value = null
                throw e
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val responseJson = response as JsonObject
            val review = SegmentPriceReview(basePayload, responseJson)
            // Both the schema "M131SegmentFareReviewV1" and a non-blank token are required; the
            // SegmentPriceReview above is built before this check and is dropped if the check
            // fails.
            if (PreviewMapper.stringOrDefault(responseJson, "schema", "") != "M131SegmentFareReviewV1" || PreviewMapper.stringOrDefault(responseJson, "token", "").isBlank()) {
                throw IllegalStateException("Porovnání cen není dostupné.")
            }
            val currentReview = reviewState.value
            // Compares tokens with the review already held. If none is held, the new review is
            // stored, and equal tokens replace it. Held "a" and received "b" set conflictState to
            // true and fail. This code never sets conflictState back to false.
            if (currentReview != null && PreviewMapper.stringOrDefault(currentReview.result, "token", "") != PreviewMapper.stringOrDefault(responseJson, "token", "")) {
                conflictState.value = true
                throw IllegalStateException("Dosavadní ceník se během porovnání změnil. Obnovte přehled a načtěte porovnání znovu.")
            }
            reviewState.value = review
        } catch (e: Exception) {
            // Every failure after the call, including a response that is not a JsonObject, leaves
            // resultState null, even when a review was stored earlier.
            reviewState.value = null
            throw e
        }
        return Unit
    }
}
