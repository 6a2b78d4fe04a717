/*
 * Downloads the brake-calculation PDF and opens the system share chooser for it, reporting through
 * three Compose states. The repository call runs in the caller's context, PdfDownloadCoroutine
 * then yields a File on Dispatchers.IO, and that file's FileProvider URI goes into a send intent.
 * Success sets message, other failures set error, and loading is cleared unless the call was
 * cancelled.
 */
package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrakeProtocolShare(
    app: M131Application,
    organization: OrganizationEntity,
    calculation: BrakeCalculationDto,
    context: android.content.Context,
    message: MutableState<String?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    runCatching {
        val body = app.repository.brakeCalculationPdf(organization.id, calculation.id)
        withContext(Dispatchers.IO, PdfDownloadCoroutine(context, calculation, body, null) as suspend CoroutineScope.() -> File)
    }.onSuccess { file ->
        val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            clipData = ClipData.newRawUri("Protokol brzdění", uri)
            // The ClipData together with the read grant lets the app chosen in the chooser open
            // the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet protokol"))
        message.value = "PDF protokol je připraven ke sdílení."
    }.onFailure {
        // runCatching also catches cancellation, so it is rethrown here.
        if (it is CancellationException) throw it
        error.value = (it as Exception).userMessage("PDF protokol se nepodařilo stáhnout.", null)
    }
    loading.value = false
}
