package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a campaign's report form (LazyContentBuilder2's report save): a new report while [report]
 * holds none, else an update of that one. On success the form closes (as FormStateAction kind 22:
 * no [report], not [creating]), [message] says so and the reports are loaded again (as
 * DeleteFundraisingReportAction does); on failure [error] takes the reason and the form stays.
 * [saving] is cleared either way.
 */
class SaveReportTask(
    private val application: M131Application,
    private val organizationId: String,
    private val campaign: FundraisingCampaignDto,
    private val request: FundraisingReportSaveRequest,
    private val report: MutableState<FundraisingReportDto?>,
    private val onDone: () -> Unit,
    private val creating: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val reports: MutableState<*>,
    private val reportsLoaded: MutableState<*>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        runCatching { application.repository.saveFundraisingReport(organizationId, campaign.id, report.value?.id, request) }
            .onSuccess {
                report.value = null
                creating.value = false
                message.value = "Zpráva byla uložena."
                FareComposables.startCampaignLoad(scope, saving, application, organizationId, campaign, reports, reportsLoaded, error)
                onDone()
            }
            .onFailure {
                if (it is CancellationException) {
                    saving.value = false
                    throw it
                }
                error.value = errorMessage("Zprávu se nepodařilo uložit.", it)
            }
        saving.value = false
    }
}
