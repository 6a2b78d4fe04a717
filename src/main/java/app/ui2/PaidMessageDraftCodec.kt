package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.PaidMessageRequest

/**
 * A paid message draft as the strings PaidMessageDraftStore keeps: organisation, event, status, the draft's subject,
 * the request it builds and the request it holds ("" when none), each request as JSON.
 */
object PaidMessageDraftCodec {
    private val gson = Gson()

    fun encode(draft: PaidMessageState): List<String> = listOf(
        draft.organizationId, draft.eventId, draft.status.value, draft.draftSubject.value,
        gson.toJson(draft.requestState.value), draft.getCurrentRequest()?.let(gson::toJson).orEmpty(),
    )

    fun decode(members: List<String>): PaidMessageState {
        val built = gson.fromJson(members[4], PaidMessageRequest::class.java)
        return PaidMessageState(members[0], members[1], built.subject).apply {
            setRequestState(built)
            setStatus(members[2])
            draftSubject.value = members[3]
            currentRequest.value = members[5].takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, PaidMessageRequest::class.java) }
        }
    }
}
