/*
 * Downloads an event's timetable PDF, saves it to a file on the IO dispatcher and opens the system
 * chooser to share it through a FileProvider URI. A download or save failure is not thrown. It is
 * turned into a message in localError. The caller's loading flag is then cleared.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sharePdf(
    app: M131Application,
    event: PublicCatalogEventDto,
    context: Context,
    localError: MutableState<String?>,
    shareLoading: MutableState<Boolean>,
) {
    runCatching {
        val body = app.repository.publicArtifact(event.timetablePdfUrl)
        // The cast lets withContext run PublicTimetableDownloader as its block on Dispatchers.IO
        // and return the saved File.
        withContext(Dispatchers.IO, PublicTimetableDownloader(context, event, body, null) as suspend CoroutineScope.() -> java.io.File)
    }.onSuccess { downloaded ->
        val uri = FileProvider.getUriForFile(
            context,
            "cz.valrator.kontrola.fileprovider",
            downloaded,
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The URI is also put in ClipData so the read grant from
            // FLAG_GRANT_READ_URI_PERMISSION reaches the app picked in the chooser.
            clipData = ClipData.newRawUri("Jízdní řád ${event.title}", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet jízdní řád"))
    }.onFailure { error ->
        localError.value = extractErrorMessage(
            error as? Exception ?: Exception(error),
            "Jízdní řád se nepodařilo stáhnout.",
        )
    }
    // This runs after either branch has finished, so the loading indicator stops after a share
    // attempt or a handled error.
    shareLoading.value = false
}
