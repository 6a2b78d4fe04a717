/*
 * Turns a row item into a file export. invoke casts the item to the DTO type that classId selects,
 * builds a file name and title, and wraps the item with the application and organization in a
 * loader. It then hands these to a save launcher. Event, route and brake exports go through
 * OrganizationScreens.launchSave. Ticket exports go through TicketScreens.launchSave with an
 * explicit MIME type. The scope, context and three export states are only passed on, so every
 * export started from one instance shares the same busy, key and message state.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (Any?) -> Unit so an instance can serve directly as a one-argument row action. The
 * argument must be the DTO type that matches classId, or the cast in invoke throws
 * ClassCastException.
 */
class PdfExportActions : (Any?) -> Unit {
    /**
     * Picks the branch in invoke: 0 for an operational document event, 1 for a managed route, 2
     * for a brake calculation, 3 for a package archive and 4 for a package print sheet. Any other
     * value falls through to the template preview.
     */
    val classId: Int
    val application: M131Application
    val organization: OrganizationEntity?
    val coroutineScope: CoroutineScope
    val exportBusyKey: MutableState<*>
    val exportKey: MutableState<*>
    val exportMessage: MutableState<*>
    val context: Context

    constructor(
        application: M131Application,
        organization: OrganizationEntity?,
        coroutineScope: CoroutineScope,
        exportBusyKey: MutableState<*>,
        exportKey: MutableState<*>,
        exportMessage: MutableState<*>,
        context: Context,
        classId: Int,
    ) {
        this.classId = classId
        this.application = application
        this.organization = organization
        this.coroutineScope = coroutineScope
        this.exportBusyKey = exportBusyKey
        this.exportKey = exportKey
        this.exportMessage = exportMessage
        this.context = context
    }

    /**
     * Stores the same fields as the first constructor, with the parameters in another order. The
     * swapped pairs have different types (organization and application, context and
     * exportMessage), so a call picks its overload by argument types.
     */
    constructor(
        organization: OrganizationEntity?,
        application: M131Application,
        coroutineScope: CoroutineScope,
        exportBusyKey: MutableState<*>,
        exportKey: MutableState<*>,
        context: Context,
        exportMessage: MutableState<*>,
        classId: Int,
    ) {
        this.classId = classId
        this.organization = organization
        this.application = application
        this.coroutineScope = coroutineScope
        this.exportBusyKey = exportBusyKey
        this.exportKey = exportKey
        this.context = context
        this.exportMessage = exportMessage
    }

    override fun invoke(item: Any?) {
        when (classId) {
            0 -> {
                val event = item as OperationalDocumentEventDto
                // Only the first eight characters of the id go into the name. For example, id
                // "3f9a1c20-77" gives "jizdni-rad-3f9a1c20.pdf". take returns the whole id when it
                // is shorter.
                val fileName = "jizdni-rad-" + event.id.take(8) + ".pdf"
                // organization!! throws NullPointerException before anything is launched when no
                // organization is set. Branch 1 does the same, branch 2 passes the nullable value
                // on, and branches 3 and later do nothing without an organization.
                val loader = EventTimetablePdfLoader(application, organization!!, event)
                OrganizationScreens.launchSave(coroutineScope, exportBusyKey, exportKey, exportMessage, context, fileName, "Jízdní řád", loader::load)
            }
            1 -> {
                val route = item as ManagedRouteDto
                val fileName = "podklady-trasy-" + route.id.take(8) + ".pdf"
                val title = "Podklady trasy " + route.name
                val loader = DriverBriefingPdfLoader(application, organization!!, route)
                OrganizationScreens.launchSave(coroutineScope, exportBusyKey, exportKey, exportMessage, context, fileName, title, loader::invoke)
            }
            2 -> {
                val calculation = item as BrakeCalculationDto
                // The protocol number is used verbatim in both the file name and the title. For
                // example, "BZ-0042" yields "BZ-0042.pdf" and "Protokol BZ-0042".
                val fileName = calculation.protocolNumber + ".pdf"
                val title = "Protokol " + calculation.protocolNumber
                val loader = BrakePdfRequest(application, organization, calculation)
                OrganizationScreens.launchSave(coroutineScope, exportBusyKey, exportKey, exportMessage, context, fileName, title, loader)
            }
            3 -> {
                val packageRow = item as TicketWorkshopPackageDto
                val organization = organization
                if (organization != null) {
                    val fileName = "balicek-jizdenek-" + packageRow.id + ".zip"
                    val loader = TicketPackageArchiver2(application, organization, packageRow)
                    TicketScreens.launchSave(coroutineScope, exportBusyKey, exportKey, context, exportMessage, fileName, "application/zip", "Balíček jízdenek", loader)
                }
            }
            4 -> {
                val packageRow = item as TicketWorkshopPackageDto
                val organization = organization
                if (organization != null) {
                    // A missing sheet format defaults to A4 for both name and title. The name
                    // lowercases the format, so "LETTER" gives "tiskovy-arch-letter-<id>.pdf". The
                    // title shows "Letter" for that value and any other format as stored, such as
                    // "A4".
                    val sheetFormat = packageRow.sheetPageFormat ?: "A4"
                    val fileName = "tiskovy-arch-" + sheetFormat.lowercase(Locale.ROOT) + "-" + packageRow.id + ".pdf"
                    val format = packageRow.sheetPageFormat ?: "A4"
                    val title = "Tiskový arch " + (if (format == "LETTER") "Letter" else format)
                    val loader = PrintTicketPackageSheet(application, organization, packageRow)
                    TicketScreens.launchSave(coroutineScope, exportBusyKey, exportKey, context, exportMessage, fileName, "application/pdf", title, loader)
                }
            }
            else -> {
                val template = item as TicketWorkshopTemplateDto
                val organization = organization
                if (organization != null) {
                    val fileName = U.E_2.k(template.id, "testovaci-nahled-", ".pdf")
                    val loader = TicketTemplatePdfPreview(application, organization, template)
                    TicketScreens.launchSave(coroutineScope, exportBusyKey, exportKey, context, exportMessage, fileName, "application/pdf", "Neplatný testovací náhled", loader::load)
                }
            }
        }
    }
}
