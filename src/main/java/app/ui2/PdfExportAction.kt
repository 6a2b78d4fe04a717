package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.OperationalDocumentRideDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches on kind: 0 exports one ride's timetable, any other value exports the documents of a
 * route. Arguments are untyped, so a mismatched pair fails with ClassCastException.
 */
class PdfExportAction(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val editorState: CoroutineScope,
    private val pdfTitle: MutableState<String?>,
    private val state: MutableState<String?>,
    private val loadingState: MutableState<String?>,
    private val context: Context,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as OperationalDocumentEventDto
                val ride = p2 as OperationalDocumentRideDto
                // Only the first 8 characters of the event id go into the file name; shorter ids
                // are kept whole by take.
                val eventId = event.id.take(8)
                // For an event id "abcdef12-..." and ride 7 this yields
                // "jizdni-rad-abcdef12-7.pdf".
                val safeName = "jizdni-rad-$eventId-${ride.id}.pdf"
                launchRequest(editorState, pdfTitle, state, loadingState, context, safeName, "Jízdní řád jízdy", RideTimetablePdfLoader(application, organization, event, ride))
            }

            else -> {
                val routeId = p1 as String
                val routeName = p2 as String
                // For route "1234abcd-..." the file is "podklady-trasy-1234abcd.pdf"; the route
                // name appears only in the title.
                val safeName = "podklady-trasy-${routeId.take(8)}.pdf"
                val title = "Podklady trasy $routeName"
                launchRequest(editorState, pdfTitle, state, loadingState, context, safeName, title, RouteDocumentsPdfLoader(application, organization, routeId))
            }
        }
    }
}

/**
 * Downloads the PDF [loader] gives on [scope] and offers it to share under [title] through the
 * SharePdfAction2 (written to the cache folder "customer-downloads" as [fileName] by DownloadToCacheContinuation):
 * [busyKey] holds the file name while it runs, [message] takes the success notice and [error] the failure text.
 */
@Suppress("UNCHECKED_CAST")
private fun launchRequest(
    scope: CoroutineScope,
    message: MutableState<String?>,
    error: MutableState<String?>,
    busyKey: MutableState<String?>,
    context: Context,
    fileName: String,
    title: String,
    loader: suspend () -> okhttp3.ResponseBody,
) {
    busyKey.value = fileName
    error.value = null
    val download = M5.c_2 { (loader as (Any?) -> Any?)(it) }
    W5.x_2.w(scope, null, null, SharePdfAction2(download, context, fileName, title, v0.V_2.of(message), v0.V_2.of(error), v0.V_2.of(busyKey), null), 3)
}

/** The timetable PDF of one ride of an event's operational documents. */
private class RideTimetablePdfLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val event: OperationalDocumentEventDto,
    private val ride: OperationalDocumentRideDto,
) : suspend () -> okhttp3.ResponseBody {
    override suspend fun invoke(): okhttp3.ResponseBody =
        application.repository.operationalRideTimetablePdf(organization.id, event.id, ride.id)
}

/** The documents of a route: its driver briefing PDF. */
private class RouteDocumentsPdfLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val routeId: String,
) : suspend () -> okhttp3.ResponseBody {
    override suspend fun invoke(): okhttp3.ResponseBody =
        application.repository.managedRouteDriverBriefingPdf(organization.id, routeId)
}
