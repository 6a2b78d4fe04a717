package app.support

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The uid store under the name ConfigAction gives it (its kind 0 records a uid). */
typealias PrefsStore = ValueChangeLambda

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

        /** currentIdKey under the name ConfigAction sets it by. */
        @JvmStatic
        val currentKey: Preferences.Key<String> get() = currentIdKey

        /** The day as the key name of that day's uid set (yyyy-MM-dd). */
        @JvmStatic
        fun formatDay(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

        /** Records [uid] in today's uid set, as SwitchingLambda's kind 0 keeps it (guess: a set a day). */
        @JvmStatic
        fun recordValue(preferences: MutablePreferences, uid: String) {
            val day = formatDay(System.currentTimeMillis())
            SwitchingLambda(ValueChangeLambda(), uid, day, stringSetPreferencesKey(day)).invoke(preferences)
        }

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
