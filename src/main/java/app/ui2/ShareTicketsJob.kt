/*
 * Fetches a reservation's tickets, writes them into a zip file off the main thread and opens a
 * chooser to save or share that file. Any exception goes to errorLive with a fallback message.
 * busyLive is reset to null on every exit.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicReservationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareTicketsJob(private val application: M131Application, private val dto: PublicReservationDto, private val context: Context, private val errorLive: MutableState<String?>, private val busyLive: MutableState<Boolean?>) {

    suspend fun run() {
        try {
            val response = application.repository.publicReservationTickets(dto.id)
            // The ticket archive is written to a file off the main thread.
            val file = withContext(Dispatchers.IO, TicketZipDownloader(context, dto, response, null) as suspend kotlinx.coroutines.CoroutineScope.() -> java.io.File)
            // FileProvider turns the file into a content URI. The authority string has to match a
            // provider declared in the app manifest.
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/zip"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Putting the URI in clipData along with the read-permission flag lets the grant
                // reach the target app picked in the chooser.
                clipData = ClipData.newRawUri("Jízdenky", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet jízdenky"))
        } catch (exception: Exception) {
            errorLive.value = exception.extractErrorMessage("Jízdenky se nepodařilo stáhnout.", null)
        } finally { busyLive.value = null }
    }
}
