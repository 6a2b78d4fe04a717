// Stand-in for the app's server, for runs and tests on this machine: request, reply and routing on top of the JDK's com.sun.net.httpserver.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** An answer: status and JSON body; a null body is sent as an empty one (e.g. 204). */
internal class Reply(val status: Int, val body: JsonElement?, val headers: Map<String, String> = emptyMap(), val raw: ByteArray? = null)

/** A 200 with a file's bytes, e.g. a PDF, instead of JSON. */
internal fun file(bytes: ByteArray, contentType: String) = Reply(200, null, mapOf("Content-Type" to contentType), bytes)

/** A reply that ends the handling early, e.g. a 400 for a missing field. */
internal class ReplyException(val reply: Reply) : RuntimeException(null, null, false, false)

internal fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) -> add(key, toJson(value)) }
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), toJson(v)) } }
    is Iterable<*> -> com.google.gson.JsonArray().apply { value.forEach { add(toJson(it)) } }
    else -> error("no JSON for ${value::class.java}")
}

internal fun ok(body: JsonElement) = Reply(200, body)
internal fun created(body: JsonElement) = Reply(201, body)
internal fun noContent() = Reply(204, null)
internal fun detail(status: Int, message: String, code: String? = null) =
    Reply(status, json("detail" to message).apply { if (code != null) addProperty("code", code) })

/** Django REST framework's shape of field errors: `{"field": ["message"]}`. */
internal fun fieldError(field: String, message: String) = Reply(400, json(field to listOf(message)))

internal fun fail(reply: Reply): Nothing = throw ReplyException(reply)

internal class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    private val headers: Map<String, String>,
    private val rawBody: String,
    /** The body as sent, for a multipart upload's file. */
    val bytes: ByteArray = rawBody.toByteArray(),
) {
    /** Set by the router for endpoints that need a signed-in account. */
    lateinit var account: Account

    fun header(name: String): String? = headers[name.lowercase()]
    fun query(name: String): String? = query[name]?.lastOrNull()
    fun param(name: String): String = params.getValue(name)

    /** The body as a JSON object; a body that isn't one is answered with 400 as DRF does. */
    val body: JsonObject by lazy {
        if (rawBody.isBlank()) JsonObject()
        else try {
            JsonParser.parseString(rawBody).takeIf { it.isJsonObject }?.asJsonObject
                ?: fail(detail(400, "Neplatná data. Očekáván slovník."))
        } catch (error: JsonParseException) {
            fail(detail(400, "JSON parse error - ${error.message}", "parse_error"))
        }
    }

    /** The parts of a multipart/form-data body in order, by name: a text part's text, a file part's file name. */
    val parts: List<Pair<String, String>> by lazy {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return@lazy emptyList()
        rawBody.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
    }

    /** [parts] by name (the last part of a name). */
    val form: Map<String, String> by lazy { parts.toMap() }

    /** A required, non-blank string field of the body. */
    fun requireString(field: String): String {
        val value = body.get(field)
        if (value == null || value.isJsonNull) fail(fieldError(field, "Toto pole je povinné."))
        if (!value.isJsonPrimitive) fail(fieldError(field, "Neplatný řetězec."))
        val text = value.asString
        if (text.isBlank()) fail(fieldError(field, "Toto pole nesmí být prázdné."))
        return text
    }
}

internal class Route(
    val method: String,
    val pattern: String,
    private val segments: List<String>,
    val authenticated: Boolean,
    val handler: (Call) -> Reply,
) {
    /** Path parameters when the path matches this route's pattern, else null. */
    fun match(path: List<String>): Map<String, String>? {
        if (path.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((pattern, actual) in segments.zip(path)) {
            if (pattern.startsWith("{") && pattern.endsWith("}")) {
                if (actual.isEmpty()) return null
                params[pattern.substring(1, pattern.length - 1)] = actual
            } else if (pattern != actual) return null
        }
        return params
    }
}

/**
 * Routes, written as M131Api writes them (relative to the base path, with the trailing slash);
 * [dispatch] finds the route for an exchange, checks the bearer token where needed and writes
 * the reply.
 */
internal class Router(private val basePath: String, private val authenticate: (String?) -> Account?) {
    private val routes = mutableListOf<Route>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    fun route(method: String, pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) {
        routes += Route(method, pattern, split(pattern), authenticated, handler)
    }

    fun get(pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) = route("GET", pattern, authenticated, handler)
    fun post(pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) = route("POST", pattern, authenticated, handler)
    fun delete(pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) = route("DELETE", pattern, authenticated, handler)
    fun patch(pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) = route("PATCH", pattern, authenticated, handler)
    fun put(pattern: String, authenticated: Boolean = true, handler: (Call) -> Reply) = route("PUT", pattern, authenticated, handler)

    /** "METHOD path" of every route, in the order they were added. */
    val endpoints: List<String> get() = routes.map { "${it.method} ${it.pattern}" }

    private fun split(path: String): List<String> = path.trimStart('/').split('/')

    fun dispatch(exchange: HttpExchange, lock: Any) {
        val reply = try {
            handle(exchange, lock)
        } catch (error: ReplyException) {
            error.reply
        } catch (error: Exception) {
            detail(500, "Interní chyba serveru: ${error.message}")
        }
        val bytes = reply.raw ?: reply.body?.let { gson.toJson(it).toByteArray(Charsets.UTF_8) } ?: ByteArray(0)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        if (reply.body != null) exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun handle(exchange: HttpExchange, lock: Any): Reply {
        val uri = exchange.requestURI
        val fullPath = uri.rawPath
        if (!fullPath.startsWith(basePath)) return detail(404, "Nenalezeno.")
        val path = split(fullPath.removePrefix(basePath)).map { URLDecoder.decode(it, Charsets.UTF_8) }
        val candidates = routes.mapNotNull { route -> route.match(path)?.let { route to it } }
        if (candidates.isEmpty()) return detail(404, "Nenalezeno.")
        val (route, params) = candidates.firstOrNull { it.first.method == exchange.requestMethod }
            ?: return Reply(
                405,
                json("detail" to "Metoda \"${exchange.requestMethod}\" není povolena."),
                mapOf("Allow" to candidates.joinToString(", ") { it.first.method }),
            )
        val headers = exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.last() }
        val bytes = exchange.requestBody.use { it.readBytes() }
        val call = Call(exchange.requestMethod, fullPath, params, parseQuery(uri.rawQuery), headers, bytes.toString(Charsets.UTF_8), bytes)
        return synchronized(lock) {
            if (route.authenticated) {
                val authorization = call.header("Authorization")
                if (authorization == null || !authorization.startsWith("Bearer ")) {
                    return@synchronized unauthorized("Nebyly zadány přihlašovací údaje.", "not_authenticated")
                }
                call.account = authenticate(authorization.removePrefix("Bearer ").trim())
                    ?: return@synchronized unauthorized("Given token not valid for any token type", "token_not_valid")
            }
            route.handler(call)
        }
    }

    private fun unauthorized(message: String, code: String) =
        Reply(401, json("detail" to message, "code" to code), mapOf("WWW-Authenticate" to "Bearer realm=\"api\""))

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map { part ->
            val name = part.substringBefore('=')
            val value = if ('=' in part) part.substringAfter('=') else ""
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
    }
}
