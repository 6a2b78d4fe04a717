/*
 * Copies a user-picked DOCX into a uniquely named temp file under the app cache and returns it
 * with its original name as an upload.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

class DocxImportCoroutine(private val context: Context, private val uri: Uri) {
    suspend operator fun invoke(): ProjectBundleUpload {
        val file = readPickedFile(context, uri)
        val name = file.name
        // The limit is 26,214,400 bytes (25 × 1024 × 1024). The range starting at 1 also rejects
        // an empty file.
        if (!name.endsWith(".docx", true) || file.bytes.size !in 1..26_214_400) throw IllegalArgumentException("Vyberte platný soubor DOCX do 25 MB.")
        val dir = File(context.cacheDir, "studio-docx-imports").apply(File::mkdirs)
        // createTempFile picks a unique name, so importing the same file twice does not collide.
        val temp = File.createTempFile("studio-docx-", ".docx", dir)
        try {
            FileOutputStream(temp).use { it.write(file.bytes) }
        } catch (e: Throwable) {
            // A partially written temp file is not kept
            temp.delete()
            throw e
        }
        return ProjectBundleUpload(temp, name)
    }
}
