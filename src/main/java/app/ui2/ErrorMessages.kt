package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Turns a failed request into the text shown to the user, as extractErrorMessage reads it: the server's
 * text from an HTTP error body first, then the exception's own message, then the fallback.
 */
object ErrorMessages {
    @JvmField
    val UserTag: Int = 0

    private const val DEFAULT_MESSAGE = "Akce se nezdařila."

    fun describe(error: Throwable): String = describe(error, DEFAULT_MESSAGE, null)

    fun describe(fallback: String, error: Throwable): String = describe(error, fallback, null)

    // The third argument is always passed as null by the callers and is not used.
    fun describe(error: Throwable, fallback: String, extra: Any?): String = app.ui2.extractErrorMessage(error, fallback, extra)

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
