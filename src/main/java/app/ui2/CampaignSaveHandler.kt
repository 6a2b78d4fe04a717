/*
 * Starts saving a fundraising campaign from the UI. submitCampaign first sets the loading and
 * error states, then launches a SaveFundraisingCampaignJob in the given coroutine scope. The job
 * receives the request, both URIs and all the UI states this class holds.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignSaveRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CampaignSaveHandler(
    private val campaignId: String?,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val repositoryHolder: FundraisingDraft,
    private val context: android.content.Context,
    private val photoState: MutableState<String?>,
    private val imageUriState: MutableState<String?>,
    private val progressState: MutableState<Boolean>,
    private val photoPath: String,
    private val titleState: MutableState<String?>,
    private val descriptionState: MutableState<Int>,
    private val campaignSlug: String,
) {
    fun submitCampaign(
        request: FundraisingCampaignSaveRequest,
        imageUri: android.net.Uri?,
        attachmentUri: android.net.Uri?,
    ) {
        // Without a campaignId nothing happens: no state changes and no job starts.
        val slug = campaignId ?: return
        // Both flags are set before launch, so the UI shows loading and drops any stale error
        // before the job runs; the job gets loadingState as its last argument.
        loadingState.value = true
        errorState.value = null
        scope.launch {
            // The slug taken from campaignId is passed in two argument positions, alongside the
            // separate campaignSlug.
            SaveFundraisingCampaignJob(
                imageUri,
                attachmentUri,
                application,
                slug,
                repositoryHolder,
                request,
                context,
                photoState,
                imageUriState,
                slug,
                scope,
                progressState,
                errorState,
                photoPath,
                titleState,
                descriptionState,
                campaignSlug,
                loadingState,
            ).run()
        }
    }
}
