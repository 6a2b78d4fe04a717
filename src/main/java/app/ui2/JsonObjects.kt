package app.ui2

import com.google.gson.JsonObject

object JsonObjects {
    /** The object stored under key; a missing or non-object value is replaced by a new empty one. */
    fun childObject(parent: JsonObject, key: String): JsonObject =
        parent.get(key) as? JsonObject ?: JsonObject().also { parent.add(key, it) }
}
