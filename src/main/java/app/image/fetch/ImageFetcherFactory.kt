/*
 * Each kind accepts one input type. The URI kinds build a ContentUriFetcher only after a scheme
 * check or an m3.e.c check passes, and return null otherwise. The Bitmap, ByteBuffer, Drawable and
 * File kinds always build a fetcher from the cast data.
 */
package app.image.fetch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.request.Options
import java.io.File
import java.nio.ByteBuffer

/** Fetcher factory whose accepted input type is chosen by [kind]; returns null for unhandled URIs. */
class ImageFetcherFactory(@JvmField val kind: Int) : FetcherFactory {
    override fun create(data: Any, options: Options): Fetcher? = when (kind) {
        0 -> if (m3.e.c(data as Uri)) ContentUriFetcher(data, options, 0) else null
        1 -> ImageDataFetcher(data as Bitmap, options, 0)
        2 -> ImageDataFetcher(data as ByteBuffer, options, 1)
        3 -> if ((data as Uri).scheme == "content") ContentUriFetcher(data, options, 1) else null
        4 -> ImageDataFetcher(data as Drawable, options, 2)
        5 -> FileFetcher(data as File)
        else -> if ((data as Uri).scheme == "android.resource") {
            ContentUriFetcher(data, options, 2)
        } else {
            null
        }
    }
}
