package app.ui2

import com.google.gson.JsonObject

/** The text under [key] of a server JSON object; a missing or null key reads as an empty text. */
fun getConfigString(root: JsonObject, key: String): String {
    val value = root.get(key)
    return if (value == null || value.isJsonNull) "" else value.asString
}
