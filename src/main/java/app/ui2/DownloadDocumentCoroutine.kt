/*
 * Copies a downloaded response body into a file in the app cache folder "customer-downloads" and
 * returns that file. The class is a suspend function taking a CoroutineScope, so it can be passed
 * wherever such a block is expected. The scope it receives is not used.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

internal class DownloadDocumentCoroutine(
    private val context: Context,
    private val document: FundraisingReportDocumentDto,
    private val responseBody: ResponseBody,
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {
        val directory = File(context.cacheDir, "customer-downloads")
        directory.mkdirs()
        // Keep only characters that are safe in a file name
        val sanitized = Pattern.compile("[^A-Za-z0-9._-]+").matcher(document.label).replaceAll("-")
        // Every run of disallowed characters becomes a single "-", e.g. "Zpráva č 7.pdf" gives
        // "Zpr-va-7.pdf". Only an empty label yields a blank name, which falls back to the
        // document id.
        val fileName = if (sanitized.isBlank()) "priloha-sbirky-" + document.id else sanitized
        val file = File(directory, fileName)
        // Nested use blocks close the body and both streams even when the copy throws. An existing
        // file with the same name is truncated and overwritten.
        return responseBody.use { body ->
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            file
        }
    }
}
