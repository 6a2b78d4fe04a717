package app.ui2

/** The server's message, else the exception's own message, else a general text. */
fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)
