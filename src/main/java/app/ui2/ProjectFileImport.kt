package app.ui2

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * The picked project file (ProjectImporter) copied into a cache file, so the bundle import can
 * upload it from disk; the picked name goes along (the import's client mutation id). An empty file
 * is refused before anything is written. The caller deletes the copy (TempFileDeleter).
 */
fun ProjectFileImport(context: Context, uri: Uri): ProjectBundleUpload {
    val picked = readPickedFile(context, uri)
    if (picked.bytes.isEmpty()) throw IllegalArgumentException("Vyberte projektový soubor.")
    val dir = File(context.cacheDir, "studio-project-imports").apply(File::mkdirs)
    val temp = File.createTempFile("studio-project-", ".m131studio", dir)
    try {
        FileOutputStream(temp).use { it.write(picked.bytes) }
    } catch (e: Throwable) {
        temp.delete()
        throw e
    }
    return ProjectBundleUpload(temp, picked.name)
}
