/*
 * Fetches a fundraising payment PDF from the repository at dto.pdfUrl, lets
 * FundraisingPdfDownloader turn the response into a File on the IO dispatcher, and opens it in an
 * external PDF viewer through a FileProvider content URI. Any throwable along the way becomes a
 * Czech error message in errorState, and busyState is set to false on every exit.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingPaymentDto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openFundraisingPaymentPdf(
    application: M131Application,
    dto: FundraisingPaymentDto,
    context: Context,
    errorState: MutableState<Any?>,
    busyState: MutableState<Any?>
) {
    try {
        val pdfResponse = application.repository.fundraisingPaymentPdf(dto.pdfUrl)
        val file: File = withContext(
            Dispatchers.IO,
            FundraisingPdfDownloader(context, dto, pdfResponse, null) as suspend kotlinx.coroutines.CoroutineScope.() -> File
        )
        val uri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        val intent = Intent("android.intent.action.VIEW").apply {
            this.setDataAndType(uri, "application/pdf")
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read
            // the content URI.
            this.addFlags(1)
        }
        context.startActivity(intent)
    } catch (t: Throwable) {
        errorState.value = errorMessage(
            fallback = "PDF se nepoda\u0159ilo st\u00e1hnout.",
            error = t
        )
    } finally {
        busyState.value = false
    }
}
