/*
 * Keeps one encrypted draft for each actor, organization and event, stored as a JSON array of
 * strings from PaidMessageDraftCodec. Loading decodes that array and rejects drafts whose ids or
 * consistency don't match the key. Saving re-reads the stored draft under a shared lock and throws
 * SaveRequestConflictException on any request mismatch. It then removes the entry or overwrites
 * it, and commits synchronously.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import cz.valrator.kontrola.data.PaidMessageRequest
import org.json.JSONArray
import org.json.JSONException

class PaidMessageDraftStore(context: Context, @JvmField val actorId: String) {
    @JvmField
    val preferences: SharedPreferences

    init {
        val fromContext = MasterKey.Builder(context)
        fromContext.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        val masterKey = fromContext.build()
        preferences = EncryptedSharedPreferences.create(context, "paid_message_pending_v1", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * Example: actorId "a1", organization "o2" and event "e3" give "actor:a1:org:o2:event:e3".
     */
    fun buildKey(organizationId: String, eventId: String): String =
        "actor:" + actorId + ":org:" + organizationId + ":event:" + eventId

    @Throws(JSONException::class)
    fun loadDraft(organizationId: String, eventId: String): PaidMessageState? {
        val key = buildKey(organizationId, eventId)
        // A missing entry gives null. A stored string that is not a JSON array throws
        // JSONException.
        val raw = preferences.getString(key, null) ?: return null
        val array = JSONArray(raw)
        val members = (0 until array.length())
            .map { index -> array.getString(index) }
        val draft = PaidMessageDraftCodec.decode(members)

        // Each check throws IllegalStateException, so a draft that fails isConsistent or sits
        // under another key is never returned. saveDraft loads first, so such an entry also makes
        // saves throw.
        check(draft.organizationId == organizationId)
        check(draft.eventId == eventId)
        check(draft.isConsistent)
        return draft
    }

    @Throws(JSONException::class)
    fun saveDraft(draft: PaidMessageState, request: PaidMessageRequest?) {
        // LOCK sits in the companion, so saves from every instance in the process run one at a
        // time. loadDraft on its own does not take it.
        synchronized(LOCK) {
            val current = loadDraft(draft.organizationId, draft.eventId)
            val removesDraft = !draft.isConsistent ||
                draft.status.value == "accepted"
            // When a draft is stored, a removal must pass the stored current request, and a normal
            // save must carry the same current request as the stored draft.
            if (current != null) {
                if (removesDraft) {
                    if (request != current.getCurrentRequest()) {
                        throw SaveRequestConflictException()
                    }
                } else if (draft.getCurrentRequest() != current.getCurrentRequest()) {
                    throw SaveRequestConflictException()
                }
            }
            // A non-null request must have the draft's requestToken and, if the draft already has
            // a current request, must equal it.
            if (request != null) {
                if (request.requestToken != draft.requestState.value.requestToken) {
                    throw SaveRequestConflictException()
                }
                if (draft.getCurrentRequest() != null && draft.getCurrentRequest() != request) {
                    throw SaveRequestConflictException()
                }
            }
            val editor = preferences.edit()
            if (!draft.isConsistent ||
                draft.status.value == "accepted"
            ) {
                editor.remove(buildKey(draft.organizationId, draft.eventId))
            } else {
                editor.putString(
                    buildKey(draft.organizationId, draft.eventId),
                    JSONArray(PaidMessageDraftCodec.encode(draft)).toString(),
                )
            }
            // A failed commit is reported as a conflict too.
            if (!editor.commit()) {
                throw SaveRequestConflictException()
            }
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
