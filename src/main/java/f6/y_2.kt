package f6

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString
import okio.source

import java.io.File
import java.io.FileInputStream

/**
 * The kind in a decides which type c must hold; contentLength and writeTo cast c to that type.
 */
class y_2 : RequestBody {

    // 0: file body, 1: byte string body, 2: wraps another request body
    @JvmField
    val a: Int

    @JvmField
    val c: Any

    @JvmField
    val b: MediaType?

    constructor(mediaType: MediaType?, body: Any, kind: Int) : super() {
        a = kind
        b = mediaType
        c = body
    }

    constructor(body: RequestBody, mediaType: MediaType?) : super() {
        a = 2
        c = body
        b = mediaType
    }

    override fun contentType(): MediaType? =
        when (a) {
            0 -> b
            1 -> b
            else -> b
        }

    override fun contentLength(): Long =
        when (a) {
            0 -> (c as File).length()
            1 -> (c as ByteString).size.toLong()
            else -> (c as RequestBody).contentLength()
        }

    override fun writeTo(sink: BufferedSink) {
        when (a) {
            0 -> {
                // A new stream is opened on every call and closed by use even when writing fails,
                // so the body can be written more than once.
                FileInputStream(c as File).source().use {
                    sink.writeAll(it)
                }
            }
            1 -> sink.write(c as ByteString)
            else -> (c as RequestBody).writeTo(sink)
        }
    }
}
