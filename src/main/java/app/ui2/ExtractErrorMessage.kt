package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * The text shown for a failed call: a server error reply gives its own "message" (or "error" /
 * "detail") field, any other exception its non-blank message; failing both, the fallback.
 * The context is accepted for the callers that pass it and is not read.
 */
fun extractErrorMessage(exception: Throwable, fallback: String, context: Any? = null): String {
    if (exception is HttpException) {
        val body = runCatching { exception.response()?.errorBody()?.string() }.getOrNull()
        val json = runCatching { JsonParser.parseString(body.orEmpty()) }.getOrNull()
        if (json is JsonObject) {
            for (key in listOf("message", "error", "detail")) {
                val value = json.get(key)
                if (value != null && value.isJsonPrimitive && value.asString.isNotBlank()) return value.asString
            }
        }
        return fallback
    }
    return exception.message?.takeIf { it.isNotBlank() } ?: fallback
}

@JvmName("extractErrorMessageOf")
fun Throwable.extractErrorMessage(fallback: String, context: Any? = null): String =
    extractErrorMessage(this, fallback, context)

/** Same text with the fallback first; a missing error gives the fallback. */
fun extractErrorMessage(fallback: String, error: Throwable?): String =
    if (error == null) fallback else extractErrorMessage(error, fallback, null)
