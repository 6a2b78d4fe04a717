// Stand-in for the app's server: the WebSocket endpoints (ws/v2/me/notifications/, ws/v2/conversations/{id}/), on the
// same port as the HTTP stand-in; what is no WebSocket upgrade is handed on to the JDK's HttpServer behind it.
package server

import com.google.gson.JsonParser
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The open sockets of one server state. `ws/v2/me/notifications/` (Bearer access token) gets an event for each new
 * message of the caller's conversations written by someone else, `ws/v2/conversations/{id}/` (a participant) one
 * for each new message of that conversation: `{"type":"message.created","conversation_id":…,"message_id":…}`.
 * A conversation's socket opens with `{"type":"connection.ready","conversation_id":…}`; on it the caller's
 * `{"action":"delivered","message_ids":[…]}` and `{"action":"read"}` mark the others' messages received and all its
 * messages read, and the conversation's sockets get `{"type":"receipt.updated","conversation_id":…,"message_ids":[…]}`
 * with the messages whose receipts changed.
 */
internal class LiveSockets {
    private class Subscriber(val accountId: Long, val conversationId: String?, val out: OutputStream)

    private val subscribers = Collections.synchronizedList(mutableListOf<Subscriber>())

    fun messageCreated(conversation: Conversation, message: ConversationMessage) {
        val event = json("type" to "message.created", "conversation_id" to conversation.id, "message_id" to message.id).toString()
        subscribers.toList().filter {
            if (it.conversationId == null) it.accountId != message.authorId && it.accountId in conversation.participants
            else it.conversationId == conversation.id
        }.forEach { runCatching { writeFrame(it.out, 0x1, event.toByteArray()) } }
    }

    /** To the sockets of [conversation]: the receipts of [messageIds] changed (nothing when none did). */
    fun receiptUpdated(conversation: Conversation, messageIds: List<String>) {
        if (messageIds.isEmpty()) return
        val event = json("type" to "receipt.updated", "conversation_id" to conversation.id, "message_ids" to messageIds).toString()
        subscribers.toList().filter { it.conversationId == conversation.id }.forEach { runCatching { writeFrame(it.out, 0x1, event.toByteArray()) } }
    }

    /** Answers the upgrade of [head] on [socket] and serves its frames until it closes; a refused one gets its status. */
    fun serve(state: ServerState, head: RequestHead, socket: Socket) {
        val out = socket.getOutputStream()
        val subscriber = synchronized(state) {
            val account = head.headers["authorization"]?.removePrefix("Bearer ")?.trim()?.let(state::accountForAccess)
            val path = head.path.removePrefix("/ws/v2/").trimEnd('/').split('/')
            val conversationId = path.takeIf { it.size == 2 && it[0] == "conversations" }?.get(1)
            when {
                account == null -> null.also { refuse(out, "401 Unauthorized") }
                path == listOf("me", "notifications") -> Subscriber(account.id, null, out)
                conversationId != null && state.conversations[conversationId]?.participants?.contains(account.id) == true ->
                    Subscriber(account.id, conversationId, out)
                else -> null.also { refuse(out, "404 Not Found") }
            }
        } ?: return
        val key = head.headers["sec-websocket-key"].orEmpty()
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).toByteArray()))
        synchronized(out) {
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            out.flush()
        }
        subscribers += subscriber
        subscriber.conversationId?.let { writeFrame(out, 0x1, json("type" to "connection.ready", "conversation_id" to it).toString().toByteArray()) }
        try {
            val input = socket.getInputStream()
            while (true) {
                val (opcode, payload) = readFrame(input) ?: break
                when (opcode) {
                    0x1 -> if (subscriber.conversationId != null) {
                        val frame = runCatching { JsonParser.parseString(String(payload)).asJsonObject }.getOrNull()
                        synchronized(state) {
                            val conversation = state.conversations[subscriber.conversationId] ?: return@synchronized
                            val changed = when (frame?.get("action")?.asString) {
                                "read" -> InternalConversations.read(conversation, subscriber.accountId)
                                "delivered" -> InternalConversations.deliver(conversation.messages, subscriber.accountId, frame.getAsJsonArray("message_ids")?.map { it.asString }.orEmpty())
                                else -> emptyList()
                            }
                            receiptUpdated(conversation, changed)
                        }
                    }
                    0x8 -> { writeFrame(out, 0x8, payload.take(2).toByteArray()); break }
                    0x9 -> writeFrame(out, 0xA, payload)
                }
            }
        } finally {
            subscribers -= subscriber
        }
    }

    private fun refuse(out: OutputStream, status: String) {
        out.write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
        out.flush()
    }

    /** One frame from the client (masked, as RFC 6455 has clients send them): opcode and unmasked payload; null at the end. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val first = input.read()
        val second = input.read()
        if (first < 0 || second < 0) return null
        var length = (second and 0x7f).toLong()
        if (length >= 126) length = (0 until (if (length == 126L) 2 else 8)).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
        val mask = if (second and 0x80 != 0) input.readNBytes(4) else null
        val payload = input.readNBytes(length.toInt())
        if (payload.size < length) return null
        mask?.let { m -> payload.indices.forEach { payload[it] = (payload[it].toInt() xor m[it % 4].toInt()).toByte() } }
        return (first and 0x0f) to payload
    }

    private fun writeFrame(out: OutputStream, opcode: Int, payload: ByteArray) = synchronized(out) {
        out.write(0x80 or opcode)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
            else -> { out.write(127); (7 downTo 0).forEach { out.write(((payload.size.toLong() shr (8 * it)) and 0xff).toInt()) } }
        }
        out.write(payload)
        out.flush()
    }

    private companion object {
        const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    }
}

/** The request line's path and the headers (lower-case names) of a connection's first request, with its raw bytes. */
internal class RequestHead(val raw: ByteArray, val path: String, val headers: Map<String, String>)

/**
 * The port the app talks to: a WebSocket upgrade under `/ws/v2/` goes to the current state's [LiveSockets], every
 * other connection is piped to the HttpServer on [backendPort]. [close] drops the open connections too, as the
 * HttpServer's stop does.
 */
internal class SocketFront(port: Int, @Volatile var backendPort: Int, private val state: () -> ServerState) {
    private val server = ServerSocket().apply { reuseAddress = true; bind(java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50) }
    private val pool = Executors.newCachedThreadPool { runnable -> Thread(runnable, "m131-sockets").apply { isDaemon = true } }
    private val open = Collections.synchronizedSet(mutableSetOf<Socket>())
    val port: Int get() = server.localPort

    init {
        pool.execute {
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                open += client
                pool.execute { handle(client) }
            }
        }
    }

    /** A connection ends quietly when either side closes it (or [close] does). */
    private fun handle(client: Socket) = try {
        client.use { serve(client) }
    } catch (_: java.io.IOException) {
    } finally {
        open -= client
    }

    private fun serve(client: Socket) {
        val head = readHead(client.getInputStream()) ?: return
        if (head.headers["upgrade"].equals("websocket", ignoreCase = true) && head.path.startsWith("/ws/v2/")) {
            state().let { it.liveSockets.serve(it, head, client) }
            return
        }
        Socket(InetAddress.getLoopbackAddress(), backendPort).use { backend ->
            open += backend
            backend.getOutputStream().apply { write(head.raw); flush() }
            pool.execute { runCatching { client.getInputStream().transferTo(backend.getOutputStream()) }; runCatching { backend.shutdownOutput() } }
            runCatching { backend.getInputStream().transferTo(client.getOutputStream()) }
            open -= backend
        }
    }

    private fun readHead(input: InputStream): RequestHead? {
        val raw = java.io.ByteArrayOutputStream()
        var last = 0
        // Up to the blank line that ends the head (the last four bytes CR LF CR LF).
        while (last != 0x0d0a0d0a) input.read().takeIf { it >= 0 }?.let { raw.write(it); last = (last shl 8) or it } ?: return null
        val lines = raw.toString(Charsets.ISO_8859_1).split("\r\n")
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        return RequestHead(raw.toByteArray(), lines[0].split(' ').getOrElse(1) { "/" }, headers)
    }

    /** Ends the connections it serves; it goes on listening. */
    fun dropConnections() = open.toList().forEach { runCatching { it.close() } }

    fun close() {
        server.close()
        dropConnections()
        pool.shutdownNow()
    }
}
