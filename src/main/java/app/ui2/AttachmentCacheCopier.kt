/*
 * Copies a response body's bytes into a named file under the cache directory's customer-downloads
 * folder and returns that file.
 */
package app.ui2

import android.content.Context
import okhttp3.ResponseBody

import java.io.File
import java.io.FileOutputStream

class AttachmentCacheCopier(
    val context: Context,
    val fileName: String,
    val source: ResponseBody
) {
    fun copy(): File {
        val directory = File(context.cacheDir, "customer-downloads").apply { mkdirs() }
        // Each run of other characters becomes one hyphen, so "a b/c.pdf" gives "a-b-c.pdf"; a
        // blank result uses the fixed default name.
        val safeName = fileName.replace(Regex("[^A-Za-z0-9._-]+"), "-").takeUnless(String::isBlank) ?: "priloha-sbirky"
        val file = File(directory, safeName)
        source.use { responseBody ->
            responseBody.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        }
        return file
    }
}
