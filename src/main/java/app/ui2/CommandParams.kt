package app.ui2

import com.google.gson.JsonObject

/** Reads parameters of a segment command and of its result. */
object CommandParams {
    /** The named value as text, or [default] when it is missing, null or not a primitive. */
    @JvmStatic
    fun stringParam(json: JsonObject, name: String, default: String): String {
        val element = json.get(name)
        return if (element != null && element.isJsonPrimitive) element.asString else default
    }
}
