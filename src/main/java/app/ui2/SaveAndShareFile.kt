/*
 * Writes the given bytes to a cache file named from a sanitized title, then shares it through a
 * FileProvider URI with a MIME type chosen from the extension.
 */
package app.ui2

import android.content.Context
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun saveAndShareFile(bytes: ByteArray, fileName: String, context: Context, extension: String) {
    // An empty array throws IllegalArgumentException before anything is written.
    require(bytes.isNotEmpty())
    // For example, "Plakát A!" becomes "plak-t-a", and a title with no ASCII letters or digits
    // gets the fallback name.
    val cleanName = fileName.lowercase()
        .replace("[^a-z0-9]+".toRegex(), "-")
        .trim('-')
        .take(60)
        .ifBlank { "graficky-navrh" }
    val dir = File(context.cacheDir, "customer-downloads/studio").apply { mkdirs() }
    val file = File(dir, "$cleanName.$extension")
    FileOutputStream(file).use { output -> output.write(bytes) }
    val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
    // Any extension other than pdf or docx is labelled image/png.
    val mimeType = when (extension) {
        "pdf" -> "application/pdf"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        else -> "image/png"
    }
    withContext(Dispatchers.Main) { context.shareFile(uri, mimeType) }
}
