package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/** The brake calculation's protocol PDF (PdfExportActions kind 2); it needs the organization. */
internal class BrakePdfRequest(
    private val application: M131Application,
    private val organization: OrganizationEntity?,
    private val calculation: BrakeCalculationDto,
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody =
        application.repository.brakeCalculationPdf(requireNotNull(organization).id, calculation.id)
}

/** The ticket package as a ZIP archive (PdfExportActions kind 3). */
internal class TicketPackageArchiver2(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val packageRow: TicketWorkshopPackageDto,
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody =
        application.repository.ticketPackageArchive(organization.id, packageRow.id)
}

/** The ticket package's print sheet PDF (PdfExportActions kind 4). */
internal class PrintTicketPackageSheet(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val packageRow: TicketWorkshopPackageDto,
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody =
        application.repository.ticketPackagePrintSheet(organization.id, packageRow.id)
}

/**
 * Saves and shares a PDF the way TicketScreens.launchSave does, in the argument order of the
 * operational document exports (PdfExportActions kinds 0 to 2); the loader gives the document as
 * a response body or as its bytes.
 */
fun OrganizationScreens.launchSave(
    scope: CoroutineScope,
    busyState: MutableState<*>,
    errorState: MutableState<*>,
    messageState: MutableState<*>,
    context: Context,
    fileName: String,
    title: String,
    loader: suspend () -> Any,
): Job = TicketScreens.launchSave(scope, busyState, errorState, context, messageState, fileName, "application/pdf", title) {
    when (val document = loader()) {
        is ResponseBody -> document
        is ByteArray -> document.toResponseBody("application/pdf".toMediaType())
        else -> throw IllegalStateException("Dokument se nepodařilo načíst.")
    }
}
