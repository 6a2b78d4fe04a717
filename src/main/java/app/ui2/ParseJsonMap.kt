package app.ui2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A JSON object of string lists, e.g. {"a": ["1"]}; blank or malformed text gives an empty map. */
fun parseJsonMap(json: String): Map<String, List<String>> {
    if (json.isBlank()) return emptyMap()
    val type = object : TypeToken<Map<String, List<String>>>() {}.type
    return runCatching { Gson().fromJson<Map<String, List<String>>>(json, type) }.getOrNull() ?: emptyMap()
}
