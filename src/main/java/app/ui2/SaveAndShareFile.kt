package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Writes an exported studio file (pdf, docx or png) into the cache under the project's title and
 * opens the share sheet for it. The title is reduced to characters safe in a file name.
 */
fun SaveAndShareFile(content: ByteArray, title: String, context: Context, format: String) {
    val name = title.replace(Regex("[^A-Za-z0-9._-]+"), "-").trim('-').ifBlank { "export" }
    val file = File(context.cacheDir, "$name.$format")
    file.writeBytes(content)
    val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = when (format) {
            "pdf" -> "application/pdf"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            else -> "image/png"
        }
        putExtra(Intent.EXTRA_STREAM, uri)
        clipData = ClipData.newRawUri(title, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
