package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMarketingCampaignListDto

/**
 * The platform's marketing campaigns (job 102), loaded by the first-commit LoadCampaigns: each shown by the
 * first-commit showCampaignBanner, whose "Schválit" / "Zamítnout" run ReviewCampaignAdapter variant 1
 * (the system campaign panel's review: ReviewCampaignSuspend), whose counter loads the list again.
 * A targeted campaign ([campaignId], from a notification's link) is shown alone.
 */
@Composable
internal fun SystemMarketingPane(application: M131Application, campaignId: String? = null) {
    val scope = rememberCoroutineScope()
    val reload = remember { mutableIntStateOf(0) }
    val reviewing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val review = remember { ReviewCampaignAdapter(1, scope, application, reviewing, error, message, reload) }
    val loading = remember { mutableStateOf(true) }
    val campaigns = remember { mutableStateOf<SystemMarketingCampaignListDto?>(null) }
    LaunchedEffect(reload.intValue) { LoadCampaigns(application, loading, error, campaigns).load() }
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    val list = campaigns.value ?: return run { if (loading.value) CircularProgressIndicator() }
    Text("Odběratelů: ${list.activeSubscribers}")
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        list.campaigns.filter { campaignId == null || it.id == campaignId }.forEach { campaign -> showCampaignBanner(campaign, reviewing.value) { id, action -> review(id, action) } }
    }
}
