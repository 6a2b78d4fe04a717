package cz.valrator.kontrola.data

import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns an event form save into a reply: success returns the body with its status, and an error
 * body that parses as the event form schema is also returned, so validation feedback reaches the
 * caller instead of an exception.
 */
fun creationEventFormReply(response: Response<CreationEventFormDto>): CreationEventFormReply {
    val statusCode = response.code()
    // requireNotNull throws if a successful response has no body.
    if (response.isSuccessful) return CreationEventFormReply(statusCode, requireNotNull(response.body()))
    val text = response.errorBody()?.string().orEmpty()
    // Malformed or empty error text yields null here and falls through to the HttpException below.
    val form = runCatching {
        Gson().fromJson(text, CreationEventFormDto::class.java)
    }.getOrNull()
    if (form?.schema == "M131CreationEventFormV1") return CreationEventFormReply(statusCode, form)
    // The error body was already read into text, so it is wrapped again for the exception to keep
    // it readable.
    throw HttpException(
        Response.error<CreationEventFormDto>(
            text.toResponseBody(),
            response.raw()
        )
    )
}
