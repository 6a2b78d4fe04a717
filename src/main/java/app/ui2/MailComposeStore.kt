/*
 * Reads one actor's pending mail-compose drafts from encrypted shared preferences and rebuilds
 * them into an EmailDraftCache. All drafts for an actor sit under one key as a JSON array of
 * string rows, and parseOutboxEntry turns each row into a draft.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.json.JSONArray

class MailComposeStore(
    context: Context,
    val actorId: String,
) {
    val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "mail_compose_pending_v1",
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    /**
     * The cache stays empty when nothing is stored for the actor. A row later in the array
     * replaces an earlier one with the same target.
     */
    fun loadPendingActions(): EmailDraftCache =
        EmailDraftCache(actorId).also { cache ->
            val stored = prefs.getString("actor:$actorId", null) ?: return@also
            val array = JSONArray(stored)
            for (index in 0 until array.length()) {
                val row = array.getJSONArray(index)
                val values = (0 until row.length()).map(row::getString)
                val draft = values.parseOutboxEntry()
                if ((draft.isSubmitted || draft.sending.value) && draft.status != "accepted") {
                    cache.drafts[draft.target] = draft
                }
            }
        }

    companion object {
        val LOCK = Any()
    }
}
