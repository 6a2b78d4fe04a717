package common

import androidx.datastore.preferences.core.Preferences

/** The value stored under [key], or [default] when nothing is stored there. */
fun <T> preferenceOrDefault(preferences: Preferences, key: Preferences.Key<T>, default: T): T =
    preferences[key] ?: default
