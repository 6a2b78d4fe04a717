/*
 * Removes one document from a fundraising report when invoked as a suspend function, then reports
 * the outcome through the Compose states it was given: a success message plus a campaign reload,
 * or an error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDocumentDto
import cz.valrator.kontrola.data.FundraisingReportDto
import kotlinx.coroutines.CoroutineScope

class DeleteReportAttachment(

    private val application: M131Application,
    private val campaignId: String,
    private val campaign: FundraisingCampaignDto,
    private val report: FundraisingReportDto,
    private val document: FundraisingReportDocumentDto,
    private val onFinished: () -> Unit,
    private val statusMessage: MutableState<String?>,
    private val appScope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val attachments: MutableState<Any>,
    private val reportsState: MutableState<Any>,
    private val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from the delete is captured here, so exactly one of the two branches runs
        // and nothing propagates to the caller.
        runCatching {
            application.repository.deleteFundraisingReportDocument(campaignId, campaign.id, report.id, document.id)
        }.onSuccess {
            statusMessage.value = "Příloha byla odebrána."
            FareComposables.startCampaignLoad(appScope, loading, application, campaignId, campaign, attachments, reportsState, errorMessage)
            // Runs only after a successful delete, once the campaign reload has been started.
            onFinished()
        }.onFailure { errorMessage.value = app.ui2.errorMessage("Přílohu se nepodařilo odebrat.", it)
        }
        // Sits outside both branches, so loading is cleared after a success and after a failure
        // alike.
        loading.value = false
    }
}
