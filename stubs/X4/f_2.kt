// Stand-in: X4.f_2 is Gson's com.google.gson.JsonElement under a minified name; its minified members follow.
package X4

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

typealias f_2 = JsonElement

fun JsonElement.f(): Boolean = asBoolean

fun JsonElement.r(): String = asString

fun JsonElement.o(): JsonObject = asJsonObject

fun JsonElement.n(): JsonArray = asJsonArray

fun JsonElement.p(): JsonPrimitive = asJsonPrimitive

fun JsonElement.d(): JsonElement = deepCopy()

fun JsonElement.q(): Long = asLong

fun JsonElement.m(): Int = asInt
