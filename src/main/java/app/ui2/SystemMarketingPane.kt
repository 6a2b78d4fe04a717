/*
 * Shows the platform's marketing campaigns and subscribers, driven by a reload counter whose every
 * new value restarts the loading effect that fills the campaigns, loading and error states. The
 * review adapter, each subscriber's action callbacks and the delete confirmation all receive the
 * same reviewing flag, error and message holders and the reload counter. While reviewing is set,
 * every review and subscriber button is disabled. Until a list is held, only the messages and a
 * progress indicator are drawn.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.SystemMarketingCampaignListDto

/**
 * The platform's marketing campaigns, loaded by the LoadCampaigns: each shown by the
 * showCampaignBanner, whose "Schválit" / "Zamítnout" run ReviewCampaignAdapter variant 1
 * (the system campaign panel's review: ReviewCampaignSuspend), whose counter loads the list again.
 * A targeted campaign ([campaignId], from a notification's link) is shown alone.
 */
@Composable
internal fun SystemMarketingPane(application: M131Application, campaignId: String? = null) {
    // Reviews and deletions are launched in this scope, which lives as long as the pane stays in
    // composition, not as long as a single button.
    val scope = rememberCoroutineScope()
    val reload = remember { mutableIntStateOf(0) }
    val reviewing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    // Remembered without keys, so the adapter keeps these holders for the pane's whole life; they
    // are themselves remembered, so they never change.
    val review = remember { ReviewCampaignAdapter(1, scope, application, reviewing, error, message, reload) }
    // Starts true so the indicator shows on the first frame, before the effect has run.
    val loading = remember { mutableStateOf(true) }
    val campaigns = remember { mutableStateOf<SystemMarketingCampaignListDto?>(null) }
    // Keyed on the counter: raising reload.intValue from 0 to 1 cancels any running load and
    // starts a new one.
    LaunchedEffect(reload.intValue) { LoadCampaigns(application, loading, error, campaigns).load() }
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // With no list yet, draw the indicator only while loading and return before the subscribers
    // and campaigns.
    val list = campaigns.value ?: return run { if (loading.value) CircularProgressIndicator() }
    Text("Odběratelů: ${list.activeSubscribers}")
    // The subscribers: an action through the WorkshopEventCallbacks kind 0, which holds a deletion in [deleting]
    // until it is confirmed through ActionContinuation2 kind 1 (MarketingSubscriberUpdate), whose counter loads the list again.
    val deleting = remember { mutableStateOf<Any?>(null) }
    // Each subscriber's callbacks are remembered per subscriber object, so a reloaded list with
    // changed subscribers gets fresh handlers.
    list.subscribers.forEach { subscriber ->
        val onAction = remember(subscriber) { WorkshopEventCallbacks(subscriber, deleting, scope, application, reviewing, error, message, v0.a0_2.of(reload)) }
        Text("${subscriber.name} · ${subscriber.email} · ${subscriber.statusLabel}")
        // Only "delete" gets a Czech label; any other action shows its raw name.
        subscriber.allowedActions.forEach { action -> TextButton(enabled = !reviewing.value, onClick = { onAction(action) }) { Text(if (action == "delete") "Smazat kontakt" else action) } }
    }
    (deleting.value as? MarketingSubscriberDto)?.let { subscriber ->
        @Suppress("UNCHECKED_CAST")
        AlertDialog(onDismissRequest = { deleting.value = null }, title = { Text("Smazat kontakt ${subscriber.email}?") },
            confirmButton = { TextButton(onClick = { ActionContinuation2(subscriber, deleting, scope, application, reviewing as MutableState<Any?>,
                error as MutableState<Any?>, message as MutableState<Any?>, reload).invoke() }) { Text("Smazat") } },
            dismissButton = { TextButton(onClick = { deleting.value = null }) { Text("Zrušit") } })
    }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // A null campaignId keeps every campaign; otherwise only the one with that id is kept, so
        // an id not in the list shows none.
        list.campaigns.filter { campaignId == null || it.id == campaignId }.forEach { campaign -> showCampaignBanner(campaign, reviewing.value) { id, action -> review(id, action) } }
    }
}
