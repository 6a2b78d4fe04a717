/*
 * An OkHttp interceptor that rejects any request whose scheme, host or port differs from the
 * configured API base URL, then rewrites the allowed request. A request marked anonymous loses the
 * marker and any Authorization header and gets an AnonymousRequestMarker tag. Any other request
 * gets a bearer token when tokenProvider returns one.
 */
package app.ui2

import cz.valrator.kontrola.ServerSettings
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val tokenProvider: () -> String?,
) : Interceptor {
    /**
     * Parsed once when the interceptor is built, so an invalid base URL fails at construction
     * rather than per request.
     */
    private val baseUrl = ServerSettings.apiBaseUrl().toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Refuse to attach credentials to requests aimed at any other origin.
        if (
            request.url.scheme != baseUrl.scheme ||
            request.url.host != baseUrl.host ||
            request.url.port != baseUrl.port
        ) {
            throw IOException("API request origin does not match the configured server.")
        }
        // Only the exact value "1" counts as anonymous, and the marker header is stripped below so
        // it is never sent.
        val anonymous = request.header("X-M131-Anonymous") == "1"
        val authenticated = request.newBuilder()
            .removeHeader("X-M131-Anonymous")
            .apply {
                if (
                    request.url.encodedPath.startsWith("/graficke-studio/api/v1/") &&
                    request.method !in listOf("GET", "HEAD", "OPTIONS", "TRACE")
                ) {
                    header(
                        "Origin",
                        baseUrl.newBuilder().encodedPath("/").query(null).fragment(null).build().toString()
                            .removeSuffix("/"),
                    )
                }
            }
        if (anonymous) {
            authenticated.removeHeader("Authorization")
                .tag(AnonymousRequestMarker::class.java, AnonymousRequestMarker)
        } else {
            val token = tokenProvider()
            if (token != null) authenticated.header("Authorization", "Bearer $token")
        }
        return chain.proceed(authenticated.build())
    }
}

/** Tag on requests sent without credentials. */
internal object AnonymousRequestMarker
