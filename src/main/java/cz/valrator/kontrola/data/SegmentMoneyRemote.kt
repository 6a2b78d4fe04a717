/*
 * Calls the gateway to authorize a money action and maps each failure to
 * SegmentMoneyAuthorizationError with a Czech message. A 403 response may still yield a result
 * parsed from its error body, and every returned result must match the expected schema and the
 * requested purpose.
 */
package cz.valrator.kontrola.data


import com.google.gson.Gson
import retrofit2.HttpException

import java.io.IOException

class SegmentMoneyRemote(private val gateway: SegmentMoneyGateway) {
    suspend fun authorize(
        boardingNonce: String,
        purpose: String,
        deviceId: String,
        password: String,
        code: String
    ): SegmentMoneyAuthorizationResponse {
        val response = try {
            gateway.authorize(
                boardingNonce,
                SegmentMoneyAuthorizationRequest(
                    purpose = purpose,
                    deviceId = deviceId,
                    password = password,
                    code = code
                )
            )
        } catch (exception: HttpException) {
            // Any HTTP status other than 403 ends here without reading the body.
            if (exception.code() != 403) {
                throw SegmentMoneyAuthorizationError("Ov\u011b\u0159en\u00ed nelze potvrdit. Zkontrolujte vlastn\u00ed p\u0159ihl\u00e1\u0161en\u00ed a nepou\u017eit\u00fd k\u00f3d.")
            }
            // A 403 may still carry a structured authorization result in its error body
            runCatching {
                val body = exception.response()?.errorBody()?.string().orEmpty()
                // A body over 8192 characters fails require, so runCatching gives null and the
                // generic error is thrown; an empty body parses to null and ends the same way.
                require(body.length <= 8192)
                Gson().fromJson(body, SegmentMoneyAuthorizationResponse::class.java)
            }.getOrNull() ?: throw SegmentMoneyAuthorizationError("Ov\u011b\u0159en\u00ed nelze potvrdit. Zkontrolujte vlastn\u00ed p\u0159ihl\u00e1\u0161en\u00ed a nepou\u017eit\u00fd k\u00f3d.")
        } catch (exception: IOException) {
            // Network failures get their own message, separate from the one for HTTP rejections.
            throw SegmentMoneyAuthorizationError("V\u00fdsledek ov\u011b\u0159en\u00ed nen\u00ed potvrzen. Pen\u011b\u017en\u00ed akce neprob\u011bhla; po obnoven\u00ed spojen\u00ed pou\u017eijte nov\u00fd nepou\u017eit\u00fd k\u00f3d.")
        }

        if (
            response.schema != "M131SegmentMoneyAuthorityV1" ||
            response.purpose != purpose
        ) {
            throw SegmentMoneyAuthorizationError("Server nevr\u00e1til ov\u011b\u0159en\u00ed zobrazen\u00e9 konkr\u00e9tn\u00ed akce.")
        }
        // A verified status needs a non-blank proofId; other statuses are returned even without
        // one.
        if (response.status == "verified" && response.proofId.isNullOrBlank()) {
            throw SegmentMoneyAuthorizationError("P\u016fvodn\u00ed ov\u011b\u0159en\u00ed neobsahuje potvrzen\u00fd doklad.")
        }
        return response
    }
}
