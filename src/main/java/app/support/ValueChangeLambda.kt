package app.support

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys and helpers of the recently seen uids: each uid is kept in one string-set preference, the
 * most recent uid and the number of kept uids have keys of their own.
 */
class ValueChangeLambda {
    companion object {
        @JvmField
        val currentIdKey: Preferences.Key<String> = stringPreferencesKey("current_uid")

        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("uid_count")

        /** The key of the string set that holds [uid], or null when no set holds it. */
        @JvmStatic
        fun findKey(preferences: Preferences, uid: String): Preferences.Key<*>? =
            preferences.asMap().entries.firstOrNull { (_, value) -> value is Set<*> && uid in value }?.key

        /** Takes [uid] out of the string set that holds it; nothing changes when none does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun removeId(preferences: MutablePreferences, uid: String) {
            val key = findKey(preferences, uid) as Preferences.Key<Set<String>>? ?: return
            preferences[key] = preferences[key].orEmpty() - uid
        }
    }
}
