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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the route's driver briefing PDF and offers it to share, as BrakeProtocolShare does for the brake protocol. */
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
            withContext(Dispatchers.IO) {
                val directory = File(context.cacheDir, "customer-downloads").apply { mkdirs() }
                val file = File(directory, "briefing-${route.id}.pdf")
                body.use { source ->
                    source.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
                }
                file
            }
        }.onSuccess { file ->
            val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData.newRawUri("Podklady pro strojvedoucího", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, "Uložit nebo sdílet podklady"))
            message.value = "PDF podklady jsou připravené ke sdílení."
        }.onFailure {
            error.value = (it as Exception).userMessage("PDF podklady se nepodařilo stáhnout.", null)
        }
        loading.value = false
    }
}
