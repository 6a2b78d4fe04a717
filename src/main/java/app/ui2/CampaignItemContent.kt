/*
 * Produces the item lambda for a lazy list of campaigns: each index picks one campaign, reads the
 * editable flag and passes both, with a remembered toggle handler, to showCampaignBanner.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MarketingCampaignDto
import kotlinx.coroutines.CoroutineScope

fun CampaignItemContent(
    campaigns: List<MarketingCampaignDto>,
    scope: CoroutineScope,
    application: M131Application,
    selectedState: MutableState<Boolean>,
    pendingState: MutableState<String?>,
    listState: MutableState<String?>,
    kind: v0.a0_2,
    variant: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val campaign = campaigns[index]
    val canEdit = selectedState.value
    val onToggle = remember(scope, application) {
        // Remembered only against scope and application, so changes to the other arguments keep
        // the first adapter.
        ReviewCampaignAdapter(variant, scope, application, selectedState, pendingState, listState, kind)
    }
    showCampaignBanner(campaign, canEdit, onToggle)
}
