package app.ui2

import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream

/**
 * Reads a file the user picked: its display name (at most 200 characters, "obrazek" when none),
 * its media type (application/octet-stream when unknown) and its bytes. Empty files and files
 * over 50 MiB are refused, by the declared size first and then while reading.
 */
fun readPickedFile(context: Context, uri: Uri): PrintUpload {
    val resolver = context.contentResolver
    var fileName = "obrazek"
    var declaredSize: Long? = null
    resolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex("_display_name")
            if (nameIndex >= 0) {
                val name = cursor.getString(nameIndex)?.take(200).orEmpty()
                if (name.isNotBlank()) fileName = name
            }
            val sizeIndex = cursor.getColumnIndex("_size")
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) declaredSize = cursor.getLong(sizeIndex)
        }
    }
    declaredSize?.let { size ->
        require(size in 1..MAX_PICKED_FILE_BYTES) { "Soubor je prázdný nebo příliš velký." }
    }
    val bytes = resolver.openInputStream(uri)?.use { stream ->
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(32768)
        var total = 0L
        while (true) {
            val read = stream.read(buffer)
            if (read < 0) break
            total += read
            require(total <= MAX_PICKED_FILE_BYTES) { "Soubor je příliš velký." }
            out.write(buffer, 0, read)
        }
        out.toByteArray()
    } ?: throw IllegalStateException("Soubor nelze přečíst.")
    require(bytes.isNotEmpty()) { "Soubor je prázdný." }
    val type = resolver.getType(uri)?.takeIf { it.isNotBlank() } ?: "application/octet-stream"
    return PrintUpload(fileName, type, bytes)
}

private const val MAX_PICKED_FILE_BYTES = 52_428_800L
