package app.ui2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun shareSummaryPdf(
    application: M131Application,
    organization: OrganizationEntity,
    route: ManagedRouteDto,
    context: Context,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    val result = runCatching {
        val bytes = application.repository.managedRouteDriverBriefingPdf(organization.id, route.id)
        // The file write runs on the IO dispatcher, keeping disk work off the calling thread.
        withContext(Dispatchers.IO) { routeExportFile(context, route, "souhrn-pro-strojvedouci.pdf", bytes) }
    }
    result.onSuccess { file ->
        val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Setting clipData and the read grant flag lets the receiving app open the uri.
            clipData = ClipData.newRawUri("Souhrn pro strojvedoucího", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet technický souhrn"))
        statusMessage.value = "PDF souhrn je připraven ke sdílení."
    }
    // The cast assumes an Exception; an Error caught by runCatching would throw ClassCastException
    // here.
    result.exceptionOrNull()?.let { error ->
        errorMessage.value = prvniPouzitelneVyuziti(error as Exception, "PDF souhrn se nepodařilo stáhnout.")
    }
    // Reached on success and failure alike, so loading always resets.
    loading.value = false
}
