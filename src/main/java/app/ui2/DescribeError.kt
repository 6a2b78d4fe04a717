package app.ui2

/*
 * The other call shapes of describeError (the prefix-first one lives in OplAdminUi.kt): each gives
 * the server's message when it sent one, else the given fallback or the exception's own message.
 */

/** The server's message, else [fallback]; [detail] is not used. */
fun describeError(error: Exception, fallback: String, detail: Any?): String =
    AiSettingsScreens.describeError(fallback, error)

/** The server's message, else the exception's own message, else a general text. */
fun describeError(error: Throwable): String = AiSettingsScreens.errorMessage(error)

/** The server's message, else [fallback]. */
fun Throwable.describeError(fallback: String): String = AiSettingsScreens.describeError(fallback, this)
