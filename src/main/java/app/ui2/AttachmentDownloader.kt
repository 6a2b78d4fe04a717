package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes a downloaded report attachment into the app's cache, named by the document id and its
 * label's extension, and returns the file. Run it on an IO dispatcher.
 */
class AttachmentDownloader(
    private val context: Context,
    private val document: FundraisingReportDocumentDto,
    private val response: ResponseBody,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val extension = document.label.substringAfterLast('.', "").takeIf { it.isNotBlank() }?.let { ".$it" }.orEmpty()
        val file = File(context.cacheDir, "priloha-${document.id}$extension")
        response.use { body -> body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
        return file
    }
}
