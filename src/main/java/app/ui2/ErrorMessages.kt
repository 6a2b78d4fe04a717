package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import retrofit2.HttpException

/**
 * Turns a failed request into the text shown to the user: the server's "detail" or "message"
 * from an HTTP error body first, then the exception's own message, then the fallback.
 */
object ErrorMessages {
    @JvmField
    val UserTag: Int = 0

    private const val DEFAULT_MESSAGE = "Akce se nezdařila."

    fun describe(error: Throwable): String = describe(error, DEFAULT_MESSAGE, null)

    fun describe(fallback: String, error: Throwable): String = describe(error, fallback, null)

    // The third argument is always passed as null by the callers and is not used.
    fun describe(error: Throwable, fallback: String, extra: Any?): String {
        if (error is HttpException) {
            val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull()
            val tree = runCatching { JsonParser.parseString(body ?: "").asJsonObject }.getOrNull()
            val detail = (tree?.get("detail") as? JsonPrimitive)?.asString
                ?: (tree?.get("message") as? JsonPrimitive)?.asString
            if (!detail.isNullOrBlank()) return detail
            return fallback
        }
        return error.message?.takeIf { it.isNotBlank() } ?: fallback
    }

    fun errorMessage(error: Throwable): String = describe(error, DEFAULT_MESSAGE, null)

    fun extractErrorMessage(error: Exception, fallback: String, extra: Any?): String = describe(error, fallback, extra)

    fun messageFor(error: Exception, fallback: String, extra: Any?): String = describe(error, fallback, extra)

    fun userMessage(error: Exception, fallback: String, extra: Any?): String = describe(error, fallback, extra)

    // Reads a Boolean state; a null value counts as false.
    fun readFlag(state: MutableState<*>): Boolean = state.value as? Boolean ?: false
}

/** The text shown for a failed request, as ErrorMessages describes it. */
fun Throwable.errorMessage(): String = ErrorMessages.errorMessage(this)

/** The text shown for a failed request, or [fallback] when the error has none. */
fun Throwable.errorMessage(fallback: String, extra: Any?): String = ErrorMessages.describe(this, fallback, extra)

/** The same text for the admin screens. */
fun Throwable.adminErrorMessage(): String = ErrorMessages.errorMessage(this)
