/*
 * Streams a file chosen by content URI into an OkHttp request body without loading it whole into
 * memory. Each writeTo call opens a new stream and hands it to streamContentUri, which copies it
 * chunk by chunk and throws an IOException once the running total passes the optional byte limit.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.io.InputStream

internal class ContentUriRequestBody(
    private val context: Context,
    private val uri: Uri,
    private val mediaType: MediaType,
    private val sizeBytes: Long,
    private val maxBytes: Long? = null,
) : RequestBody() {
    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = sizeBytes

    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Soubor nelze z telefonu otevřít." }
            streamContentUri(input, sink, maxBytes)
        }
    }
}

internal fun streamContentUri(
    input: InputStream,
    sink: BufferedSink,
    maxBytes: Long? = null,
) {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var totalBytes = 0L
    while (true) {
        val bytesRead = input.read(buffer)
        if (bytesRead < 0) {
            break
        }
        totalBytes += bytesRead
        // The check runs before writing, so with a limit of 100 and chunks of 64 and 64, the
        // second chunk is never written.
        if (maxBytes != null && totalBytes > maxBytes) {
            throw IOException("Vybraný soubor překračuje povolenou velikost.")
        }
        sink.write(buffer, 0, bytesRead)
    }
}
