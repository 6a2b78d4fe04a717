/*
 * Downloads a fundraising report document, copies it into a cache file and opens it in another app
 * through a FileProvider URI with read access granted.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openFundraisingReport(
    application: M131Application,
    reportId: String,
    context: Context,
    fileName: String?,
    actionErrorMessage: MutableState<String?>,
    actionSaving: MutableState<Boolean>,
) {
    // Download failures are reported to the user; the saving flag is always cleared.
    try {
        val response = application.repository.fundraisingReportDocument(reportId)
        // The copy runs on Dispatchers.IO so disk writes stay off the caller's dispatcher; a null
        // file name is passed as an empty string.
        val file = withContext(Dispatchers.IO) { AttachmentCacheCopier(context, fileName.orEmpty(), response).copy() }
        // The authority is the package name plus ".fileprovider" and must match the app's declared
        // provider, or getUriForFile throws and the error message is shown.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "*/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(openIntent)
    } catch (cancelled: CancellationException) {
        actionSaving.value = false
        // Rethrown so cancellation still propagates instead of being shown as a download error.
        throw cancelled
    } catch (error: Throwable) {
        actionErrorMessage.value = errorMessage("Přílohu se nepodařilo stáhnout.", error)
    }
    // Runs on success and on failure; cancellation clears the flag before rethrowing.
    actionSaving.value = false
}
