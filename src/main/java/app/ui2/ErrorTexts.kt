package app.ui2

/** The error's text for the user, or the fallback when it has none. */
fun wrapError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

fun messageOrDefault(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

fun formatError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

fun failureMessage(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)
