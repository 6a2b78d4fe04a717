/*
 * Opens a report attachment in another app. The repository first fetches the document by its URL.
 * AttachmentDownloader then turns the response into a local file on the IO dispatcher.
 * FileProvider exposes that file as a content URI, which goes into a chooser intent with read
 * permission. Any non-cancellation failure becomes an error message, and both outcomes clear the
 * busy flag.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenAttachmentAction(
    private val application: M131Application,
    private val document: FundraisingReportDocumentDto,
    private val context: Context,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        try {
            val response = application.repository.fundraisingReportDocument(document.url)
            // The downloader object is passed as the withContext block itself, so its result is
            // the file that gets shared.
            val file = withContext(Dispatchers.IO, AttachmentDownloader(context, document, response))
            val contentUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(contentUri, mimeTypeFor(document.label))
                // Without this flag the receiving app could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, "Otevřít přílohu zprávy"))
        } catch (error: CancellationException) {
            busyState.value = false
            throw error
        } catch (error: Throwable) {
            errorState.value = failureMessage("Přílohu zprávy se nepodařilo otevřít.", error)
        }
        busyState.value = false
    }
}
