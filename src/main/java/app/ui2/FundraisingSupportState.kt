package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The open support dialog of an event (loadFundraisingEventSupport opens it for direct support):
 * the campaign supported, if any, the event's support offer and the dialog's step.
 */
data class SupportDialogState(
    val campaign: FundraisingCampaignDto?,
    val support: FundraisingEventSupportDto?,
    val step: Int,
)

/**
 * Loads the organization's public fundraising campaigns into [campaigns] on [scope]
 * (FundraisingLoader); [loading] is on until the load ends, a failure goes to [error].
 */
@Suppress("UNCHECKED_CAST")
fun loadCampaigns(
    scope: CoroutineScope,
    application: M131Application,
    organizationId: String,
    campaigns: MutableState<Any?>,
    error: MutableState<String?>,
    loading: MutableState<Any?>,
) {
    loading.value = true
    scope.launch {
        FundraisingLoader(
            application, organizationId, campaigns as MutableState<List<FundraisingCampaignDto>>,
            error, loading as MutableState<Boolean>,
        ).load()
    }
}
