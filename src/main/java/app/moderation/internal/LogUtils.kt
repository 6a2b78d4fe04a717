/*
 * Level-gated wrappers over android.util.Log, plus a typed pass-through to Compose's listSaver.
 * Every log call asks isLogLevelEnabled first, so minLogLevel sets one threshold for all tags.
 */
package app.moderation.internal

import android.util.Log
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

/**
 * Shared and mutable for the whole process. With the default DEBUG, debug, warning and error
 * messages all pass; raising it to ERROR leaves warnings to the per-tag Log.isLoggable check.
 */
@JvmField
var minLogLevel = Log.DEBUG

fun logDebug(tag: String, message: String) {
    if (isLogLevelEnabled(Log.DEBUG, tag)) {
        Log.d(tag, message)
    }
}

fun logError(tag: String, message: String) {
    if (isLogLevelEnabled(Log.ERROR, tag)) {
        Log.e(tag, message)
    }
}

fun logError(tag: String, message: String, throwable: Throwable) {
    if (isLogLevelEnabled(Log.ERROR, tag)) {
        Log.e(tag, message, throwable)
    }
}

// Messages at or above the minimum level are always logged; others only when the tag allows it.
fun isLogLevelEnabled(level: Int, tag: String): Boolean {
    return minLogLevel <= level || Log.isLoggable(tag, level)
}

fun <T, S> listSaverOf(
    save: SaverScope.(value: T) -> List<S>,
    restore: (list: List<S>) -> T?
): Saver<T, Any> {
    return listSaver(save, restore)
}

fun logWarning(tag: String, message: String) {
    if (isLogLevelEnabled(Log.WARN, tag)) {
        Log.w(tag, message)
    }
}

fun logWarning(tag: String, message: String, throwable: Throwable) {
    if (isLogLevelEnabled(Log.WARN, tag)) {
        Log.w(tag, message, throwable)
    }
}
