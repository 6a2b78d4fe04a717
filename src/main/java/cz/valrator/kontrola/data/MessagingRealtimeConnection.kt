/*
 * Keeps one authenticated WebSocket open to the messaging endpoint, turns incoming JSON frames
 * into MessagingRealtimeEvent objects delivered on the main thread, and sends delivered and read
 * acknowledgements. connect opens a socket only when the instance is not closed, no socket exists
 * and a non-blank token is available. Failures and server closes clear the socket and post a
 * delayed reconnect through the main-thread handler. close is final: it sets closed, cancels
 * pending reconnects and shuts down the client's dispatcher, so the instance cannot connect again.
 */
package cz.valrator.kontrola.data

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import cz.valrator.kontrola.ServerSettings
import com.google.gson.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

class MessagingRealtimeConnection(
    private val path: String,
    private val accessToken: () -> String?,
    private val onEvent: (MessagingRealtimeEvent) -> Unit
) : AutoCloseable {
    private val handler = Handler(Looper.getMainLooper())
    private val client = OkHttpClient.Builder()
        .pingInterval(25, TimeUnit.SECONDS)
        .build()

    private var socket: WebSocket? = null
    private var reconnectAttempt = 0
    private var closed = false

    fun connect() {
        if (closed || socket != null) return
        // The token is read on every connect, so reconnects use the current token; with no token,
        // nothing is scheduled and retries stop.
        val token = accessToken()?.takeIf { it.isNotBlank() } ?: return
        val request = Request.Builder()
            .url(messagingWebSocketUrl(ServerSettings.apiBaseUrl(), path))
            .header("Authorization", "Bearer $token")
            .build()
        socket = client.newWebSocket(request, Listener())
    }

    override fun close() {
        closed = true
        handler.removeCallbacksAndMessages(null)
        socket?.close(1000, "screen_closed")
        socket = null
        client.dispatcher.executorService.shutdown()
    }

    fun markDelivered(messageIds: List<String>) {
        // Duplicates are removed and at most 500 ids go in one frame; any beyond that are dropped.
        val ids = messageIds.distinct().take(500)
        if (ids.isEmpty()) return
        // Quotes are stripped from the ids so they can be embedded in the JSON payload as-is.
        val joined = ids.joinToString(",") { "\"${it.replace("\"", "")}\"" }
        // With no open socket the acknowledgement is silently lost.
        socket?.send("""{"action":"delivered","message_ids":[$joined]}""")
    }

    fun markRead() {
        socket?.send("""{"action":"read"}""")
    }

    private fun scheduleReconnect() {
        socket = null
        if (closed) return
        // Exponential backoff, capped at 32 seconds.
        val delay = (1L shl reconnectAttempt.coerceAtMost(5)) * 1000L
        reconnectAttempt = minOf(reconnectAttempt + 1, 6)
        handler.postDelayed({ connect() }, delay)
    }

    inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // A successful open restarts the backoff at one second.
            reconnectAttempt = 0
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A frame that fails to parse is ignored, and so is one without a type.
            val event = runCatching { parseFrame(text) }.getOrNull() ?: return

            if (event.type.isNotBlank()) {
                handler.post { onEvent(event) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answering the server's close completes the handshake, and onClosed then triggers a
            // reconnect.
            webSocket.close(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Since close() sets closed first, neither callback reconnects after an explicit
            // close.
            scheduleReconnect()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            scheduleReconnect()
        }
    }

    companion object {
        /** One frame's event (DtoMappingFunction kind 2); throws on a frame that is no JSON object or has mistyped fields. */
        @JvmStatic
        fun parseFrame(text: String): MessagingRealtimeEvent {
            val obj = JsonParser.parseString(text).asJsonObject
            // A missing type becomes an empty string; message_ids ["a",1] becomes ["a","1"].
            return MessagingRealtimeEvent(
                type = obj.get("type")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                conversationId = obj.get("conversation_id")?.takeUnless { it.isJsonNull }?.asString,
                messageId = obj.get("message_id")?.takeUnless { it.isJsonNull }?.asString,
                messageIds = obj.get("message_ids")?.takeUnless { it.isJsonNull }?.asJsonArray
                    ?.mapNotNull { (it as? JsonPrimitive)?.asString }
                    .orEmpty()
            )
        }
    }
}
