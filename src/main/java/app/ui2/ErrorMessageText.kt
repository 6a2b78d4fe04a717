package app.ui2

/** The text shown for a failed call: the error's own message, or a general notice when it has none. */
fun getErrorMessage(error: Throwable): String =
    error.message?.takeIf { it.isNotBlank() } ?: "Akce se nezdařila."
