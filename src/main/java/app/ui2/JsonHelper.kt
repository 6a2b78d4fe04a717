package app.ui2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Reads and writes nested values of a Gson tree. Missing or mistyped values read as empty
 * (or the given default); an object read by objectAt is the stored one, so edits to it reach
 * the tree.
 */
object JsonHelper {
    fun objectAt(json: JsonObject, key: String): JsonObject =
        json.get(key) as? JsonObject ?: JsonObject()

    fun objectsAt(json: JsonObject, key: String): List<JsonObject> =
        (json.get(key) as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()

    fun stringAt(json: JsonObject, key: String, default: String): String {
        val value = json.get(key) as? JsonPrimitive ?: return default
        return value.asString
    }

    fun stringsAt(json: JsonObject, key: String): List<String> =
        (json.get(key) as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.asString } ?: emptyList()

    fun stringArray(values: List<String>): JsonArray = JsonArray().apply { values.forEach { add(it) } }

    /** Sets value under the path, creating (or replacing non-object) intermediate objects. */
    fun setAtPath(json: JsonObject, path: List<String>, value: JsonElement) {
        if (path.isEmpty()) return
        var node = json
        for (key in path.dropLast(1)) {
            val child = node.get(key) as? JsonObject ?: JsonObject().also { node.add(key, it) }
            node = child
        }
        node.add(path.last(), value)
    }

    fun removeKeys(json: JsonObject, vararg keys: String) {
        keys.forEach { json.remove(it) }
    }

    /** Part of a compound "a:b" key, or "" when the key has fewer parts. */
    fun keyPart(index: Int, key: String): String = key.split(":").getOrNull(index) ?: ""
}
