package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cz.valrator.kontrola.data.ApiError

/**
 * Text for an error shown to the user: the server's "detail" when the reply carries one, else the
 * API error's own message, else [fallback] (other exceptions carry technical text). A 409 also
 * calls [onConflict], so the screen can offer reloading instead of retrying blindly.
 */
fun safeErrorMessage(error: Exception, fallback: String, onConflict: (() -> Unit)?): String {
    if (error is ApiError.Status.Status409) onConflict?.invoke()
    // Retrofit's failures reach here unmapped (nothing turns them into ApiError): the server's text too (serverDetail).
    if (error is retrofit2.HttpException) return BookingScreenUtils.messageOf(error, fallback)
    if (error !is ApiError) return fallback
    val detail = (error as? ApiError.Status)?.body?.takeIf { it.isNotBlank() }?.let { body ->
        runCatching { (JsonParser.parseString(body) as? JsonObject)?.get("detail")?.asString }.getOrNull()
    }
    return detail?.takeIf { it.isNotBlank() } ?: error.message?.takeIf { it.isNotBlank() } ?: fallback
}
