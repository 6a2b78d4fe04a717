package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import f6.G_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareFileAction(
    private val source: suspend () -> G_2,
    private val context: Context,
    private val fileName: String,
    private val nameKey: String,
    private val mimeType: String,
    private val errorText: MutableState<String>,
    private val busyFlag: MutableState<Boolean>
) {
    suspend fun share() {
        // Failures from the source or the download are caught here and shown as text, not thrown.
        runCatching {
            val client = source()
            // The download does file I/O, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                downloadToCache(context, fileName, client)
            }
        }.onSuccess { file ->
            val uri = FileProvider.getUriForFile(
                context,
                "cz.valrator.kontrola.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                // ClipData carries the URI so the read grant also reaches the receiving app.
                clipData = ClipData.newRawUri(nameKey, uri)
                // Without this grant the target app cannot open the FileProvider URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, nameKey))
        }.onFailure {
            errorText.value = extractErrorMessage(it as Exception, "$nameKey se nepodařilo stáhnout.", null)
        }
        // Runs after either branch, so the sharing flag is always cleared.
        setSharing(busyFlag, false)
    }
}
