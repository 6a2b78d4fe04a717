/*
 * Downloads a body, writes it to a file on the IO dispatcher, then offers it through a share
 * chooser. runCatching splits the outcome into a success message or an error message, and the
 * loading flag is cleared after either branch.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.net.DownloadBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareFile(innerJob: suspend () -> DownloadBody, context: Context, title: String, label: String, mimeType: String, successState: MutableState<String?>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    kotlin.runCatching {
        val artifact = innerJob()
        // CustomerDownloadCoroutine turns the downloaded artifact into a File, and FileProvider
        // needs that File to build a content URI.
        withContext(Dispatchers.IO, CustomerDownloadCoroutine(context, title, artifact, null) as suspend CoroutineScope.() -> java.io.File)
    }.onSuccess { file ->
        val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // The URI is also set as ClipData, so the read-grant flag below covers it for the
            // receiving app.
            clipData = ClipData.newRawUri(label, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(sendIntent, label))
        successState.value = "$label je připraven ke sdílení."
    }.onFailure {
        errorState.value = BookingScreenUtils.extractErrorMessage(exception = it as Exception, fallback = "$label se nepodařilo stáhnout.", null)
    }
    // This runs after both the success and the failure branch.
    TemplateActions.setBooleanState(loadingState, false)
}
