/*
 * Downloads an issued ticket's PDF, writes it to a file on the IO dispatcher, and turns that file
 * into a content URI for an ACTION_SEND chooser. Any exception becomes a message in resultState,
 * and busyState is reset in every case.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicIssuedTicketDto
import cz.valrator.kontrola.data.PublicReservationDto

import java.io.File

private class TicketPdfShareAction(
    private val app: M131Application,
    private val ticket: PublicIssuedTicketDto,
    private val reservation: PublicReservationDto,
    private val context: Context,
    private val resultState: MutableState<String?>,
    private val busyState: MutableState<String?>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Uses the ticket's own reservation id when present, otherwise the reservation's id.
            val client = app.repository.publicReservationTicket(
                ticket.reservationId ?: reservation.id, ticket.id)
            // Store the downloaded PDF in the cache (customer-downloads/jizdenka-<id>.pdf) so it can be shared
            val file = withContext(Dispatchers.IO) { TicketPdfDownloader(context, ticket, client, null).invokeSuspend(Unit) as File }
            // This authority has to match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
            context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The ClipData together with the read-grant flag lets the app picked in
                        // the chooser open the content URI.
                        clipData = ClipData.newRawUri("Jízdenka ${ticket.backupCode}", uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    },
                    "Uložit nebo sdílet PDF",
                ))
        } catch (e: Exception) {
            // CancellationException is an Exception too, so a cancelled download also ends here.
            resultState.value = extractErrorMessage(e, "PDF jízdenky se nepodařilo stáhnout.", null)
        } finally {
            // Runs after success, failure or cancellation, so the ticket no longer shows as busy.
            busyState.value = null
        }
    }
}

/**
 * Opens an issued ticket: downloads its PDF and offers it to save or share (TicketPdfShareAction);
 * a failure goes to [errorState], and [busyState] (the ticket id being opened) is cleared at the end.
 */
internal suspend fun openIssuedTicket(
    application: M131Application,
    ticket: PublicIssuedTicketDto,
    reservation: PublicReservationDto,
    context: Context,
    errorState: MutableState<String?>,
    busyState: MutableState<String?>,
) = kotlinx.coroutines.coroutineScope { TicketPdfShareAction(application, ticket, reservation, context, errorState, busyState)(this) }
