package app.ui2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The text under [key], or [defaultValue] when the key is missing, null or not a plain value. */
fun JsonObject.getString(key: String, defaultValue: String): String = getStringOrDefault(key, defaultValue)

/** The objects of the array under [key]; a missing array reads as empty and non-objects are skipped. */
fun JsonObject.getObjectList(key: String): List<JsonObject> {
    val value = get(key)
    if (value == null || !value.isJsonArray) return emptyList()
    return value.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
}

/** Puts [value] at [path] below [root], creating (or replacing non-object) parents on the way; null stores JSON null. */
fun putAtPath(root: JsonObject, path: List<String>, value: JsonElement?) {
    if (path.isEmpty()) return
    var current = root
    for (name in path.dropLast(1)) {
        val next = current.get(name)
        current = if (next != null && next.isJsonObject) next.asJsonObject else JsonObject().also { current.add(name, it) }
    }
    current.add(path.last(), value ?: JsonNull.INSTANCE)
}

/** The values as a JSON array: strings, numbers and booleans as themselves, nulls as JSON null, the rest as text. */
fun Iterable<*>.toJsonArray(): JsonArray {
    val array = JsonArray()
    for (value in this) {
        when (value) {
            null -> array.add(JsonNull.INSTANCE)
            is JsonElement -> array.add(value)
            is String -> array.add(value)
            is Number -> array.add(value)
            is Boolean -> array.add(value)
            else -> array.add(JsonPrimitive(value.toString()))
        }
    }
    return array
}

/** A copy of this object to send in a request: members holding JSON null are left out. */
fun JsonObject.toRequestJson(): JsonObject {
    val copy = JsonObject()
    for ((key, value) in entrySet()) {
        if (value != null && !value.isJsonNull) copy.add(key, value.deepCopy())
    }
    return copy
}

/**
 * A deep copy of [root] in which [edit] was applied to every object whose "id" is [id] (at any
 * depth); [root] itself stays unchanged.
 */
fun editById(root: JsonObject, id: String, edit: (JsonObject) -> Unit): JsonObject {
    val copy = root.deepCopy()
    fun visit(element: JsonElement) {
        when {
            element.isJsonObject -> {
                val obj = element.asJsonObject
                val own = obj.get("id")
                if (own != null && own.isJsonPrimitive && own.asString == id) edit(obj)
                obj.entrySet().forEach { visit(it.value) }
            }
            element.isJsonArray -> element.asJsonArray.forEach { visit(it) }
        }
    }
    visit(copy)
    return copy
}
