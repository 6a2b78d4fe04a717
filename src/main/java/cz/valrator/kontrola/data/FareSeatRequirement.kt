package cz.valrator.kontrola.data

import com.google.gson.JsonElement

/**
 * Reads a raw "requires_seat" value. An absent or null value counts as requiring a seat;
 * only an explicit false (or 0, "false") frees the fare from its own seat.
 */
fun fareRequiresSeat(value: JsonElement?): Boolean {
    if (value == null || !value.isJsonPrimitive) return true
    val primitive = value.asJsonPrimitive
    return when {
        primitive.isBoolean -> primitive.asBoolean
        primitive.isNumber -> primitive.asInt != 0
        else -> primitive.asString.trim().lowercase() !in setOf("false", "0", "no")
    }
}
