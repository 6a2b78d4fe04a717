/*
 * Wraps a local file as a disk-backed image source and looks up its MIME type from the file-name
 * extension.
 */
package app.image.fetch

import android.webkit.MimeTypeMap
import coil.decode.DataSource
import coil.decode.ImageSource
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(@JvmField val file: File) : Fetcher {
    override suspend fun fetch(): Any {
        val source = ImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.name.substringAfterLast('.', ""))
        return SourceImageResult(source, mimeType, DataSource.DISK)
    }
}
