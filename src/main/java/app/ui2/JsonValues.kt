package app.ui2

import com.google.gson.JsonObject
import java.math.BigDecimal

/** Reads of optional fields of JSON objects; a missing, null or mistyped field gives the default. */
object JsonValues {
    @JvmStatic
    fun stringValue(obj: JsonObject, key: String, default: String): String =
        obj.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: default

    @JvmStatic
    fun getString(obj: JsonObject, key: String): String = stringValue(obj, key, "")

    @JvmStatic
    fun getBoolean(obj: JsonObject, key: String): Boolean =
        obj.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean ?: false

    @JvmStatic
    fun objectValue(obj: JsonObject, key: String): JsonObject =
        obj.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** The objects of the array under the key; other elements are skipped. */
    @JvmStatic
    fun listValue(obj: JsonObject, key: String): List<JsonObject> =
        obj.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

    /** "150.00" gives "150", "12.50" gives "12.5"; text that is not a number is kept. */
    @JvmStatic
    fun formatPrice(value: String): String =
        value.toBigDecimalOrNull()?.let { if (it.signum() == 0) "0" else it.stripTrailingZeros().toPlainString() } ?: value
}
