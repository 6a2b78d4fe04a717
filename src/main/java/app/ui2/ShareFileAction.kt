/*
 * Downloads a file through a supplied suspend source and writes it to the app cache directory on
 * the IO dispatcher. It then opens a share chooser for that file. The class is itself a suspend
 * function of CoroutineScope, so it can be launched directly, and invoke just calls share. A
 * failure puts a message into errorText, with a fallback that names nameKey. In both outcomes
 * busyFlag is cleared at the end.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareFileAction(
    private val source: Function1<*, *>,
    private val context: Context,
    private val fileName: String,
    private val nameKey: String,
    private val mimeType: String,
    private val errorText: MutableState<String>,
    private val busyFlag: MutableState<Boolean>,
    private val continuation: Any? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = share()

    suspend fun share() {
        runCatching {
            @Suppress("UNCHECKED_CAST")
            val client = (source as suspend () -> ResponseBody)()
            withContext(Dispatchers.IO) {
                downloadToCache(context, fileName, client)
            }
        }.onSuccess { file ->
            val uri = FileProvider.getUriForFile(
                context,
                "cz.valrator.kontrola.fileprovider",
                file
            )
            // The read-URI grant applies to URIs in the intent's data and clipData, so the URI is
            // also set as clip data for the receiving app to open it.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData.newRawUri(nameKey, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, nameKey))
        }.onFailure {
            errorText.value = extractErrorMessage(it as Exception, "$nameKey se nepodařilo stáhnout.", null)
        }
        // This runs after either branch, so the flag is lowered whether the chooser opened or the
        // download failed.
        BusyFlagController.setBusyFlag(busyFlag, false)
    }
}

/** Writes the downloaded body to [fileName] in the app's cache directory and returns that file. */
private fun downloadToCache(context: Context, fileName: String, body: ResponseBody): java.io.File =
    java.io.File(context.cacheDir, fileName).also { file ->
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    }
