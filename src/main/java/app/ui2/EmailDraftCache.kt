package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import java.util.UUID

/**
 * The outgoing mail drafts of one actor, keyed by their target ("mailbox:<id>", ...). Drafts that
 * were submitted and not accepted yet are written to the actor's [MailComposeStore], so a send
 * that fails or is interrupted is restored and retried with the same request key.
 */
class EmailDraftCache(val actorId: String) {
    /** One outgoing mail: its target, request key, subject and send status. */
    class Draft(
        val target: String,
        val requestKey: String,
        var subject: String,
        var isSubmitted: Boolean,
        var status: String,
    ) {
        val sending: MutableState<Boolean> = mutableStateOf(false)

        /** The stored row: target, request key, subject, submitted flag, status. */
        fun toRow(): List<String> = listOf(target, requestKey, subject, isSubmitted.toString(), status)
    }

    val drafts: MutableMap<String, Draft> = LinkedHashMap()

    /** The store the drafts are written to; none until the screen attaches it. */
    var actor: MailComposeStore? = null

    /** The draft for [target], created with [subject] when there is none yet. */
    fun queueDraft(target: String, subject: String): Draft = synchronized(drafts) {
        drafts.getOrPut(target) { Draft(target, UUID.randomUUID().toString(), subject, false, "idle") }
    }

    /**
     * Writes the drafts that are submitted or sending and not accepted to the store, one row
     * each; without a store nothing is written.
     */
    fun flushToPreferences() {
        val store = actor ?: return
        val rows = JSONArray()
        synchronized(drafts) {
            for (draft in drafts.values) {
                if ((draft.isSubmitted || draft.sending.value) && draft.status != "accepted") rows.put(JSONArray(draft.toRow()))
            }
        }
        synchronized(MailComposeStore.LOCK) {
            store.prefs.edit().putString("actor:$actorId", rows.toString()).apply()
        }
    }

    /** Marks the draft for [target] as failed (no longer sending) and writes the drafts out. */
    fun markFailedAndFlush(target: String) {
        synchronized(drafts) { drafts[target] }?.let { draft ->
            draft.status = "failed"
            draft.sending.value = false
        }
        flushToPreferences()
    }
}

/** A draft restored from its stored row (see [EmailDraftCache.Draft.toRow]). */
fun List<String>.parseOutboxEntry(): EmailDraftCache.Draft =
    EmailDraftCache.Draft(this[0], this[1], this[2], this[3].toBoolean(), this[4])
