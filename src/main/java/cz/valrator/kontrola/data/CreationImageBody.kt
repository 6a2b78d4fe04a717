/*
 * Streams an image into an OkHttp request body as raw octet-stream bytes, with a cap of 25 MB. The
 * open lambda creates a new InputStream on every writeTo call, and the stream is closed after each
 * write.
 */
package cz.valrator.kontrola.data

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.io.InputStream

internal class CreationImageBody(private val open: () -> InputStream, private val size: Long) : RequestBody() {
    override fun contentType(): MediaType {
        return "application/octet-stream".toMediaType()
    }

    override fun contentLength(): Long {
        return size
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Failures other than IOException are wrapped in an IOException that carries a user-facing
        // message, so OkHttp treats them as I/O errors.
        try {
            streamTo(sink)
        } catch (exception: IOException) {
            throw exception
        } catch (error: Exception) {
            throw IOException("Vybraný obrázek nelze přečíst. Vyberte soubor znovu.", error)
        }
    }

    @Throws(IOException::class)
    private fun streamTo(sink: BufferedSink) {
        // The declared size is checked before the source is opened; 26214400 equals 25 × 1024 ×
        // 1024.
        if (size > 26214400L) throw IOException("Obrázek může mít nejvýše 25 MB.")
        open().use { input ->
            var total = 0L
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read.toLong()
                // The bytes actually read are counted, because the stream can deliver more than
                // the declared size.
                if (total > 26214400L) throw IOException("Obrázek může mít nejvýše 25 MB.")
                sink.write(buffer, 0, read)
            }
        }
    }
}
