package app.ui2

/** Receiver form of [getErrorMessage]. */
fun Throwable.getErrorMessage(): String = getErrorMessage(this)

/** The error's own message, or [fallback] when it has none; a given [detail] is shown instead of both. */
fun Exception.toUserMessage(fallback: String, detail: String?): String =
    detail ?: message?.takeIf { it.isNotBlank() } ?: fallback

/** [toUserMessage] with a general fallback. */
fun Exception.userMessage(fallback: String = "Akce se nezdařila.", detail: String? = null): String =
    toUserMessage(fallback, detail)
