package app.ui2

import com.google.gson.JsonObject

/** The text under [key], or [defaultValue] when the key is missing, null or not a plain value. */
fun JsonObject.getStringOrDefault(key: String, defaultValue: String): String {
    val value = get(key)
    return if (value != null && value.isJsonPrimitive) value.asString else defaultValue
}

/** The object under [key]; a missing or non-object value reads as an empty object. */
fun JsonObject.getJsonObject(key: String): JsonObject {
    val value = get(key)
    return if (value != null && value.isJsonObject) value.asJsonObject else JsonObject()
}
