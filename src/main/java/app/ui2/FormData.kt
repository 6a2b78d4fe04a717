package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Values of a form by field name, as read from a JSON object. */
class FormData {
    val values: MutableMap<String, JsonElement> = LinkedHashMap()

    /** Copies every field of the object, replacing values already held under the same name. */
    fun fill(json: JsonObject) {
        for ((key, value) in json.entrySet()) {
            values[key] = value
        }
    }
}
