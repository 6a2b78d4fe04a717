/*
 * Exports a reservation list as an XLSX workbook and hands it to the system share sheet. The
 * repository call builds the export body from the organization and reservation ids and
 * includeFlag, ExportReservationCoroutine writes it to a file, and that file is shared through a
 * FileProvider content URI. A success sets messageState, a failure sets errorState, and busyState
 * is cleared once the result has been handled.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareReservations(
    application: M131Application,
    organization: OrganizationEntity,
    reservation: ReservationEventSummaryDto,
    includeFlag: MutableState<Boolean>,
    appContext: Context,
    messageState: MutableState<String>,
    errorState: MutableState<String>,
    busyState: MutableState<Boolean>
) {
    // runCatching turns a failed download or a failed file write into a failed result, so the
    // error branch below handles both.
    val result = runCatching {
        val body = application.repository.exportReservations(
            organization.id, reservation.id, null, includeFlag.value
        )
        // Writing the workbook file (ExportReservationCoroutine) runs on the IO dispatcher to keep
        // disk work off the caller's thread.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ExportReservationCoroutine(appContext, reservation, body, null) as suspend kotlinx.coroutines.CoroutineScope.() -> java.io.File)
    }
    if (result.isSuccess) {
        val file = result.getOrThrow()
        val uri = FileProvider.getUriForFile(appContext, "cz.valrator.kontrola.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Putting the URI in clipData as well lets the read grant flag reach the app picked in
            // the chooser.
            clipData = ClipData.newRawUri("Rezervace", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        appContext.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet seznam rezervací"))
        messageState.value = "Seznam rezervací je připraven ke sdílení."
    }
    result.exceptionOrNull()?.let {
        errorState.value = (it as Exception).extractErrorMessage("XLSX se nepodařilo stáhnout.", null)
    }
    busyState.value = false
}
