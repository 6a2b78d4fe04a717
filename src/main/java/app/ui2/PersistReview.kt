package app.ui2

import android.content.Context
import android.net.Uri
import java.io.IOException

/** Writes the downloaded file's bytes to the document the user picked; a document that cannot be opened fails. */
internal fun Uri.persistReview(context: Context, target: CreationDownload) {
    val stream = context.contentResolver.openOutputStream(this) ?: throw IOException("Soubor nelze otevřít pro zápis.")
    stream.use { it.write(target.bytes) }
}
