package screens

import com.google.gson.JsonObject

/** The plain values of the array under [key] as text; a missing array reads as empty and other elements are skipped. */
fun stringList(obj: JsonObject, key: String): List<String> {
    val value = obj.get(key)
    if (value == null || !value.isJsonArray) return emptyList()
    return value.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
}
