package app.ui3

import android.content.Context
import android.content.SharedPreferences
import app.ui2.InternalMessageAnnouncement
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDto

/**
 * The application's record of internal messages already announced, kept in its own preferences.
 * This is kind 24 of the R8-merged InternalMessageAnnouncementStore.kt, whose other kinds are
 * library internals (camera, profile installer, text selection) that the real libraries supply;
 * that file stays out of the build and this class stands for the part the app uses.
 */
class InternalMessageAnnouncementStore(app: M131Application) {
    private val prefs: SharedPreferences = app.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)

    /** The unread previews not announced before; the first call only remembers what is there. */
    fun selectNewPreviews(conversations: List<InternalConversationDto>): List<InternalMessageAnnouncement> {
        val initialized = prefs.getBoolean(KEY_INITIALIZED, false)
        val known = prefs.getStringSet(KEY_KNOWN_MESSAGE_IDS, emptySet()) ?: emptySet()
        // Only previews not sent by this user in conversations with unread messages count.
        // Repeated message ids are kept once.
        val currentPreviews = conversations.mapNotNull { dto ->
            val preview = dto.preview?.takeIf { !it.isMine && dto.unreadCount > 0 } ?: return@mapNotNull null
            InternalMessageAnnouncement(messageId = preview.id, conversationId = dto.id)
        }.distinctBy { it.messageId }
        val newPreviews = if (initialized) currentPreviews.filterNot { it.messageId in known } else emptyList()
        // Cap the persisted set at MAX_TRACKED_IDS, current ids first.
        val merged = LinkedHashSet<String>()
        for (p in currentPreviews) {
            if (merged.size < MAX_TRACKED_IDS) merged.add(p.messageId)
        }
        for (id in known) {
            if (merged.size < MAX_TRACKED_IDS) merged.add(id)
        }
        prefs.edit()
            .putBoolean(KEY_INITIALIZED, true)
            .putStringSet(KEY_KNOWN_MESSAGE_IDS, merged)
            .apply()
        return newPreviews
    }

    /** The conversation loader's name for [selectNewPreviews]. */
    fun mapResults(conversations: List<InternalConversationDto>): List<InternalMessageAnnouncement> =
        selectNewPreviews(conversations)

    companion object {
        const val KEY_PREFERENCES = "vz-internal-message-announcements"

        private const val KEY_INITIALIZED = "initialized"
        private const val KEY_KNOWN_MESSAGE_IDS = "known_message_ids"
        private const val MAX_TRACKED_IDS = 1000
    }
}
