/*
 * Runs as a suspend action that fetches the summary PDF bytes, has RouteExportTask write them to a
 * file on the IO dispatcher, and then shares that file. The file becomes a content URI through
 * FileProvider, and a chooser is started. Success sets the message state, and ordinary failure
 * sets the error state. The loading flag is cleared afterwards unless a cancellation is rethrown.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the route's driver summary PDF (saved by RouteExportTask) and offers it to share, as BrakeProtocolShare does for the brake protocol. */
class SummaryPdfShareAction(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val route: ManagedRouteDto,
    private val context: Context,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val body = application.repository.managedRouteDriverBriefingPdf(organization.id, route.id)
            // The file write (RouteExportTask) runs on the IO dispatcher, keeping disk work off the calling thread.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, RouteExportTask(context, route, body, null) as suspend CoroutineScope.() -> File)
        }.onSuccess { file ->
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
            // The stream extra, clip data and read-grant flag together let the receiving app open
            // the private file through its content URI.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData.newRawUri("Souhrn pro strojvedoucího", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet technický souhrn"))
            message.value = "PDF souhrn je připraven ke sdílení."
        }.onFailure {
            // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a
            // download error; the loading flag is then left as it was.
            if (it is CancellationException) throw it
            error.value = (it as Exception).userMessage("PDF souhrn se nepodařilo stáhnout.", null)
        }
        // Runs after either branch has finished handling the result.
        loading.value = false
    }
}
