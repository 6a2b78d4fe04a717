/*
 * Downloads a line's timetable PDF, turns it into a local file on the IO dispatcher and offers it
 * to other apps through a share chooser. Success posts a ready message to pendingValue, failure
 * posts a formatted error, and loading is cleared afterwards in both cases.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimetablePdfShareAction(
    private val application: M131Application,
    private val dto: RegularLineDetailDto,
    private val context: Context,
    private val pendingValue: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        kotlin.runCatching {
            val repository = application.repository.regularLines
            val client = repository.timetablePdf(dto.timetablePdfUrl)
            // The export returns the File to share and runs on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                (TimetablePdfExporter(context, dto, client, null) as suspend (kotlinx.coroutines.CoroutineScope) -> java.io.File).invoke(this)
            }
        }.onSuccess { file ->
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
            // The content URI goes both in the stream extra and in clip data; the read grant flag
            // covers clip-data URIs, letting the chosen app open the file.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData.newRawUri("Jízdní řád", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(intent, "Uložit nebo sdílet jízdní řád"),
            )
            pendingValue.value = "PDF jízdní řád je připravený."
        }.onFailure {
            errorState.value = formatError(
                "PDF jízdní řád se nepodařilo stáhnout.",
                it,
            )
        }
        // Runs after either the success or the failure branch has finished.
        loadingState.value = false
    }
}
