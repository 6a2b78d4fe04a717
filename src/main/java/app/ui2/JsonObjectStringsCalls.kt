package app.ui2

import com.google.gson.JsonObject

/** Call form of [JsonObject.getJsonObject]. */
fun getJsonObject(root: JsonObject, key: String): JsonObject = root.getJsonObject(key)

/** Call form of [JsonObject.getStringOrDefault]. */
fun getStringOrDefault(root: JsonObject, key: String, defaultValue: String): String = root.getStringOrDefault(key, defaultValue)
