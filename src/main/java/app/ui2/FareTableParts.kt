package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import cz.valrator.kontrola.data.FundraisingReportDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names FareTableContent.kt calls that exist nowhere, written from its calls. The report card's
// clicks set the busy flag and launch the built fundraising report jobs, as the fundraising dialog's
// launchReportAction does. Guess: the words and icons.

/** A stop's name in the fare table: the stop catalog's entry under its id, else the stop's own name. */
internal fun stopLabel(stopCatalog: JsonObject, stop: JsonObject): String =
    FareWidgets.jsonString(FareWidgets.jsonObject(stopCatalog, FareWidgets.jsonString(stop, "id", "")), "name", FareWidgets.jsonString(stop, "name", ""))

/** The server preview's entry of [offer] (its "offers" under the same key), or an empty object. */
internal fun resolveFareOffer(preview: JsonObject, offer: JsonObject): JsonObject =
    FareWidgets.jsonList(preview, "offers").firstOrNull { FareWidgets.jsonString(it, "key", "") == FareWidgets.jsonString(offer, "key", "") } ?: JsonObject()

/** The report card's button contents. */
internal object ReportCardButtons {
    val open: @Composable () -> Unit = { Icon(Icons.Filled.Visibility, contentDescription = "Otevřít přílohu") }
    val removeDocument: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Odebrat přílohu") }
    val addDocument: @Composable RowScope.() -> Unit = { Text("Přidat přílohu") }
    val edit: @Composable RowScope.() -> Unit = { Text("Upravit") }
    val delete: @Composable RowScope.() -> Unit = { Text("Smazat") }
    val approve: @Composable RowScope.() -> Unit = { Text("Předat ke kontrole") }
}

/** The fundraising screen's top bar reload (ScreenActionReference's refresh). */
internal object EditorTopBarButtons {
    val save: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Načíst znovu") }
}

/** [busy] set, then [job] launched on [scope]. */
private fun launchReportJob(scope: CoroutineScope, busy: MutableState<Boolean>, job: suspend (CoroutineScope) -> Unit) {
    busy.value = true
    scope.launch { job(this) }
}

/** Opens a report's attachment (openFundraisingReport: downloaded, then shown in a viewer). */
internal class OpenReportDocumentAction(
    private val document: FundraisingReportDocumentDto, private val scope: CoroutineScope, private val busy: MutableState<Boolean>,
    private val application: M131Application, private val context: Context, private val errorMessage: MutableState<*>, private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = launchReportJob(scope, busy) {
        openFundraisingReport(application, document.id, context, document.label, errorMessage as MutableState<String?>, busy)
    }
}

/** Removes a report's attachment (DeleteReportAttachment), then the campaign's reports are loaded again. */
internal class RemoveReportDocumentAction(
    private val scope: CoroutineScope, private val busy: MutableState<Boolean>, private val application: M131Application, private val campaignId: String,
    private val campaign: FundraisingCampaignDto, private val report: FundraisingReportDto, private val document: FundraisingReportDocumentDto,
    private val onChanged: () -> Unit, private val reportsState: MutableState<*>, private val campaignState: MutableState<*>,
    private val noticeState: MutableState<*>, private val errorMessage: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = launchReportJob(scope, busy, DeleteReportAttachment(
        application, campaignId, campaign, report, document, onChanged, noticeState as MutableState<String?>, scope, busy,
        reportsState as MutableState<Any>, campaignState as MutableState<Any>, errorMessage as MutableState<String?>,
    ))
}

/** Adds an attachment to a report: the report (and whether a photo is published) is kept as the pending upload, then the picker opens. */
internal class AddReportDocumentAction(
    private val kind: Int, private val report: FundraisingReportDto, private val launcher: ActivityResultLauncher<Any?>,
    private val publishPhoto: MutableState<Boolean>, private val pendingUpload: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (pendingUpload as MutableState<Any?>).value = ReportAttachmentTarget(report, publishPhoto.value)
        launcher.launch(arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp"))
    }
}
