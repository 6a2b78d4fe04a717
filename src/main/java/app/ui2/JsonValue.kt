package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/** A parsed JSON value of any kind. */
typealias JsonValue = JsonElement

/** A JSON integer holding the value. */
fun JsonInt(value: Long): JsonPrimitive = JsonPrimitive(value)
