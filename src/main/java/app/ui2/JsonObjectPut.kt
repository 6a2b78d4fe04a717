package app.ui2

import com.google.gson.JsonObject

// put on a request body: the value goes in as a JSON property under the key.

fun JsonObject.put(key: String, value: String?) = addProperty(key, value)

fun JsonObject.put(key: String, value: Number?) = addProperty(key, value)

fun JsonObject.put(key: String, value: Boolean?) = addProperty(key, value)

/** Puts [value] under [key] only when there is one; a null leaves the object as it is. */
fun JsonObject.putOptionalString(key: String, value: String?) {
    if (value != null) addProperty(key, value)
}

/** A new JSON object holding one text property. */
fun jsonObjectOf(key: String, value: String?): JsonObject = JsonObject().apply { addProperty(key, value) }
