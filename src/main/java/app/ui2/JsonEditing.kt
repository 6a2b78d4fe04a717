package app.ui2

import com.google.gson.JsonObject

/** Edits of a ticket layout row's JSON. */
object JsonEditing {
    /** The row's object under [key], added empty when the row has none yet. */
    fun childObject(row: JsonObject, key: String): JsonObject {
        val existing = row.get(key)
        if (existing != null && existing.isJsonObject) return existing.asJsonObject
        return JsonObject().also { row.add(key, it) }
    }
}
