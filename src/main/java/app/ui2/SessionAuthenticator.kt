package app.ui2

import androidx.room.a_2
import com.google.gson.Gson
import cz.valrator.kontrola.data.RefreshResponse
import cz.valrator.kontrola.data.SessionStore
import cz.valrator.kontrola.data.SessionTokenState
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The authenticator of the app's HTTP client (M131Application.okHttpClient): a request answered 401 is sent once
 * more with a renewed access token. The refresh token is exchanged at the configured server's auth/refresh/
 * (a_2 kind 17) and the new pair replaces the one read by [tokens] (SessionStore.authenticationTokens) only while
 * the session still holds it (replaceAuthenticationTokens); a request sent before another call renewed the token
 * goes again with that token. Anonymous requests, the refresh itself and a request already sent again keep their 401.
 */
internal class SessionAuthenticator(
    private val tokens: () -> SessionTokenState,
    private val session: SessionStore,
    private val gson: Gson,
    private val client: () -> OkHttpClient,
) : Authenticator {
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (response.priorResponse != null || request.tag(AnonymousRequestMarker::class.java) != null ||
            request.url.encodedPath.endsWith("/auth/refresh/")
        ) return null
        val expected = tokens()
        val refresh = expected.refresh ?: return null
        val access = expected.access
        if (access != null && request.header("Authorization") != "Bearer $access") return request.withAccess(access)
        val renewed = (a_2(17, client()).invoke(refresh) as Response).use { reply ->
            if (!reply.isSuccessful) return null
            gson.fromJson(reply.body!!.string(), RefreshResponse::class.java)
        }
        // A response without a refresh token keeps the one the session has.
        val replacement = SessionTokenState(renewed.access, renewed.refresh ?: refresh)
        if (!session.replaceAuthenticationTokens(expected, replacement)) return null
        return request.withAccess(renewed.access)
    }

    private fun Request.withAccess(access: String): Request = newBuilder().header("Authorization", "Bearer $access").build()
}
