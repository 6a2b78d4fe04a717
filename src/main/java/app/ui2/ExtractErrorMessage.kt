package app.ui2

import retrofit2.HttpException

/**
 * The text shown for a failed call: a server error reply gives its own text (AiSettingsScreens.serverDetail: its
 * "detail", "message" or "error", else a field's first message), any other exception its non-blank message;
 * failing both, the fallback. The context is accepted for the callers that pass it and is not read.
 */
fun extractErrorMessage(exception: Throwable, fallback: String, context: Any? = null): String =
    if (exception is HttpException) AiSettingsScreens.serverDetail(exception) ?: fallback
    else exception.message?.takeIf { it.isNotBlank() } ?: fallback

@JvmName("extractErrorMessageOf")
fun Throwable.extractErrorMessage(fallback: String, context: Any? = null): String =
    extractErrorMessage(this, fallback, context)

/** Same text with the fallback first; a missing error gives the fallback. */
fun extractErrorMessage(fallback: String, error: Throwable?): String =
    if (error == null) fallback else extractErrorMessage(error, fallback, null)
