// Stand-in: json.JsonObjects builds com.google.gson.JsonObject values under an invented name.
package json

import com.google.gson.JsonObject

object JsonObjects {
    // A one-entry object, e.g. of("mode", "up") is {"mode": "up"}.
    fun of(key: String, value: String?): JsonObject = JsonObject().apply { addProperty(key, value) }
}
