// Stand-in: X4.e is Gson's com.google.gson.JsonArray under a minified name; its minified members follow.
package X4

import com.google.gson.JsonArray
import com.google.gson.JsonElement

typealias e = JsonArray

fun JsonArray.s(element: JsonElement?) = add(element)

val JsonArray.L: MutableList<JsonElement>
    get() = asList()

fun JsonArray.u(value: String?) = add(value)
