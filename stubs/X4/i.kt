// Stand-in: X4.i is Gson's com.google.gson.JsonObject under a minified name; its minified members follow.
package X4

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

typealias i = JsonObject

fun JsonObject.v(name: String, value: String?) = addProperty(name, value)

fun JsonObject.u(name: String, value: Number?) = addProperty(name, value)

fun JsonObject.t(name: String, value: Boolean?) = addProperty(name, value)

fun JsonObject.s(name: String, value: JsonElement?) = add(name, value)

fun JsonObject.x(name: String): JsonElement? = get(name)

fun JsonObject.y(name: String): JsonArray? = getAsJsonArray(name)

fun JsonObject.z(name: String): JsonObject? = getAsJsonObject(name)

fun JsonObject.d(): JsonObject = deepCopy()

val JsonObject.L: MutableMap<String, JsonElement>
    get() = asMap()
