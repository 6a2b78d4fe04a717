package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Parses a JSON document held as text in a state into an object that callers edit and write back
 * with toString(); text that is not a JSON object gives an empty object.
 */
fun parseJsonObject(text: String?): JsonObject =
    runCatching { JsonParser.parseString(text ?: "").asJsonObject }.getOrDefault(JsonObject())
