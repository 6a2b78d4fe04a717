package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/** Edits at a path of keys in a settings JSON object. */
object JsonEdits {
    /**
     * Sets [value] under the last key of [path], creating the objects on the way; a null value
     * is written as JSON null. A null key in the path is used as the text "null".
     */
    fun setAtPath(root: JsonObject, path: List<String?>, value: JsonElement?) {
        var node = root
        for (key in path.dropLast(1)) {
            val name = key.toString()
            val child = node.get(name)
            node = if (child != null && child.isJsonObject) child.asJsonObject else JsonObject().also { node.add(name, it) }
        }
        node.add(path.last().toString(), value ?: JsonNull.INSTANCE)
    }
}
