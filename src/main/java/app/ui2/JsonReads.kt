package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The number under key as an Int; 0 when it is missing or not a number. */
fun readIntProperty(json: JsonObject, key: String): Int =
    (json.get(key) as? JsonPrimitive)?.takeIf { it.isNumber }?.asInt ?: 0

/** True only when key holds the boolean true. */
fun isFlagSet(json: JsonObject, key: String): Boolean =
    (json.get(key) as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean ?: false
